/*
 * Subclasses the support-library FileProvider without adding behaviour of its own.
 */
package com.valvira.yimei.ui.base;

import android.support.v4.content.FileProvider;

public class ImageFileProvider extends FileProvider {}
