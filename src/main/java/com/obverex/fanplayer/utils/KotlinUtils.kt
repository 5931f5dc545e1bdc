/*
 * Formats a count of seconds as zero-padded hours:minutes:seconds, so 3725 gives 01:02:05.
 */
package com.obverex.fanplayer.utils

fun Long.convertSecondsToTimeString(): String {
    // Hours are not wrapped at 24, so 90000 gives 25:00:00.
    val hours = this / 3600
    val remainingSecondsAfterHours = this % 3600
    val minutes = remainingSecondsAfterHours / 60
    val remainingSecondsAfterMinutes = this % 60

    return String.format("%02d:%02d:%02d", hours, minutes, remainingSecondsAfterMinutes)
}
