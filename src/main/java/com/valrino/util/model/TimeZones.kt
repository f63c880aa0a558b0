package com.valrino.util.model

import java.util.TimeZone

/** The time zone the backend writes its dates in. */
fun getTehranTimeZone(): TimeZone = TimeZone.getTimeZone("Asia/Tehran")
