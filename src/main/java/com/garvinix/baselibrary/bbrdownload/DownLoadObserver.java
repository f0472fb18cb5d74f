package com.garvinix.baselibrary.bbrdownload;

/**
 * Told by DownLoad when a file has been saved. onComplete runs on the main thread, with
 * downloadInfo already set.
 */
public abstract class DownLoadObserver {

    /**
     * The finished download; null until onComplete.
     */
    protected DownloadInfo downloadInfo;

    public abstract void onComplete();

    /**
     * What DownLoad reports about a saved file.
     */
    public static class DownloadInfo {
        private final String fileName;

        DownloadInfo(String fileName) {
            this.fileName = fileName;
        }

        /**
         * Name of the saved file inside the download directory.
         */
        public String getFileName() {
            return fileName;
        }
    }
}
