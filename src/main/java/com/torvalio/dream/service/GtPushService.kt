/*
 * Declares an app-owned subclass of the push SDK's PushService with no added behaviour.
 */
package com.torvalio.dream.service

import com.igexin.sdk.PushService

class GtPushService : PushService()
