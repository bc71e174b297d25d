// Stands in for OkGo 3's com.lzy.okgo.model.Progress, written here from the app's calls: the type of
// AbsCallback.uploadProgress's argument, which the app's overrides only hand on to super. This
// stand-in reports no upload progress.
package com.lzy.okgo.model;

public class Progress {
}
