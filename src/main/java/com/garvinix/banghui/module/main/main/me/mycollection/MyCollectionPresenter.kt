/*
 * Declares the two paging actions for the collection list: reload the first page, and fetch the
 * next.
 */
package com.garvinix.banghui.module.main.main.me.mycollection

interface MyCollectionPresenter {
    fun handleRefreshData()
    fun handleLoadMoreData()
}
