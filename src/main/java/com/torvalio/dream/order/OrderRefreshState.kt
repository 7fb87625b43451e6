package com.torvalio.dream.order

/** The order list's reload flag, set by the screens that change an order. */
typealias OrderRefreshState = OrderListFragment.Companion
