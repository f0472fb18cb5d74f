/*
 * Lists the actions the view requests: reload, load the next page, and change an article's
 * collection state at a list position.
 */
package com.garvinix.banghui.module.main.main.homepage.traintopics

interface TrainTopicsPresenter {
    fun handleRefreshData()
    fun handleLoadMoreData()
    fun handleAddCollection(position: Int, id: String)
    fun handleDeleteCollection(position: Int, id: String)
}
