/*
 * Names the date and time patterns used across the services code, each stored in it as a pattern
 * string. Literal text such as T and Z is quoted so that it is not read as a pattern letter.
 */
package com.symetia.android.myt.services.util

enum class DateFormat(val it: String) {

    ZULU("yyyy-MM-dd'T'HH:mm:ss'Z'"),
    ZULU_WITH_MILLISECONDS("yyyy-MM-dd'T'HH:mm:ss.SS'Z'"),
    WITH_TIMEZONE("MM-dd-yyyy'T'HH:mm:ssXX"),

    /**
     * Date Format while showing slots
     */
    SLOT_DATE_FORMAT("EEEE d MMM"),
    SLOT_TIME_FORMAT("ha"),
    BACK_SLASH_DATE_FORMAT("dd/MM/yyyy"),
    DD_MM_YYYY("dd-MM-yyyy"),
    DAY_MONTH("d MMM"),
    SERVICES_DAY_MONTH_YEAR("dd MMM yyyy"),
    YYY_MM_DD("yyyy-MM-dd"),
    TIME_12_FORMAT("hh:mmaa"),
    YEAR_MON_DAY_NO_SPACE("yyyyMMdd"),
    DAY_OF_WEEK_FORMAT("EE"),
    DAY_DATE_MONTH("EEE, d MMM"),
    DAY_DATE_MONTH_YEAR("EEE, d MMM yyyy"),
    DAY_MONTH_YEAR_TIME_24_FORMAT("dd-MM-yyyy HH:mm"),
    SHORT_DAY("EEE"),
    DAY_COMPLETE_MONTH_YEAR("d MMMM yyyy")
}
