/*
 * The actions the list view starts: refresh, load the next page, and add or remove a favorite at a
 * list position.
 */
package com.garvinix.banghui.module.main.main.homepage.sickcase

interface SickCasePresenter {
    fun handleRefreshData()

    fun handleLoadMoreData()

    fun handleAddCollection(position: Int, id: String)

    fun handleDeleteCollection(position: Int, id: String)

}
