package com.torvalio.dream.order.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.RatingBar

/** The star rating of the evaluation screen. */
class CustomRatingBar(context: Context, attrs: AttributeSet?) : RatingBar(context, attrs)
