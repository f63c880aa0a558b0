package com.valrino.util.model

import java.util.TimeZone

/** Asia/Tehran timezone for Iran local time */
val tehranTimeZone: TimeZone = TimeZone.getTimeZone("Asia/Tehran")
