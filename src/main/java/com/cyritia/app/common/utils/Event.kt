package com.cyritia.app.common.utils

/**
 * One-off messages from the favorites and product view models to their screens.
 */
sealed class Event {
    /**
     * Stateless objects, so screens tell events apart by type alone.
     */
    object FavoriteListCreated : Event()
    object FavoriteListUpdated : Event()
    object FavoriteListRemoved : Event()
    object ProductAddedToFavoriteList : Event()
    object ProductRemovedFromFavoriteList : Event()
    object LoginRequired : Event()
    object HttpError : Event()
}
