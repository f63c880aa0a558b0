package date

import java.util.Calendar

/** A day of the Jalali (Persian solar) calendar; month runs 1 to 12. */
data class JalaliDate(val year: Int, val month: Int, val dayOfMonth: Int) {
    /** The day of the month, under the name the home schedule reads. */
    val day: Int get() = dayOfMonth
}

/** This calendar's day (in its own time zone) in the Jalali calendar. */
fun Calendar.toJalali(): JalaliDate {
    // The fields are read in the calendar's own time zone, so set the zone before converting.
    val gy = get(Calendar.YEAR)
    val gm = get(Calendar.MONTH) + 1
    val gd = get(Calendar.DAY_OF_MONTH)
    val daysBeforeMonth = intArrayOf(0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334)
    val gy2 = if (gm > 2) gy + 1 else gy
    // Example: 20 March 2024 gives days 1094997, which converts to 1403-01-01.
    var days = 355666 + 365 * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 + gd + daysBeforeMonth[gm - 1]
    // 12053 days is one 33-year cycle (33·365 + 8); 1461 is four years.
    var jy = -1595 + 33 * (days / 12053)
    days %= 12053
    jy += 4 * (days / 1461)
    days %= 1461
    if (days > 365) {
        jy += (days - 1) / 365
        days = (days - 1) % 365
    }
    // The first six months have 31 days (186 in all), the rest 30. Day index 365 gives 12/30.
    return if (days < 186) {
        JalaliDate(jy, 1 + days / 31, 1 + days % 31)
    } else {
        JalaliDate(jy, 7 + (days - 186) / 30, 1 + (days - 186) % 30)
    }
}
