/*
 * Runnable posted to the UI thread by ImportTask after its loop; it calls onSuccess on the import
 * callback held by the task's listener.
 */
package com.taltazo.keyuanbao.util;

class ImportDoneNotifier implements Runnable {
    final ImportTask task;

    public ImportDoneNotifier(ImportTask importTask) {
        task = importTask;
    }

    @Override
    public void run() {
        task.listener.callback.onSuccess();
    }
}
