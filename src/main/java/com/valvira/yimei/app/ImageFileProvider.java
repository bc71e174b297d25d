/*
 * An unchanged FileProvider subclass, giving the app its own provider class.
 */
package com.valvira.yimei.app;

import android.support.v4.content.FileProvider;

public class ImageFileProvider extends FileProvider {

}
