/*
 * Sorts StrategicPrepaidItems by a fixed priority list of boolean flags, placing an item that has
 * a flag set before one that lacks it. compare picks one of two priority lists by planType. Each
 * list is walked top to bottom with paired calls to the sortBy helpers, one per direction, and the
 * first flag on which the two items differ decides the result. Items that agree on every flag
 * checked compare as 0. The only state is planType, so one instance can be reused across sorts.
 */
package com.symetia.android.myt.services.model.comparator

import com.symetia.android.myt.services.model.StrategicPrepaidItems

/**
 * planType is fixed at construction and read on every compare call; it is matched by exact,
 * case-sensitive string equality.
 */
open class StrategicPrepaidServiceComparator(val planType: String) :
    Comparator<StrategicPrepaidItems> {

    /**
     * Returns -1 when o1 should come first, 1 when o2 should, and 0 when the chosen flag list
     * cannot tell them apart. Each step tests one flag in both directions, so the result is a
     * lexicographic order over the flags. Swapping o1 and o2 therefore flips the sign, as the
     * Comparator contract requires.
     */
    override fun compare(o1: StrategicPrepaidItems, o2: StrategicPrepaidItems): Int {
        return when (planType) {
            "PREPAID_CORE", "PREPAID_BOOST" -> {
                coreSort(o1, o2)
            }
            else -> {
                gloveSort(o1, o2)
            }
        }
    }

    /**
     * Priority order is calls, add-on calls, messages and add-on messages, then zones 1 to 5, each
     * followed by its add-on zone, then data and add-on data. Example: o1 has isCall false and
     * isMessage true, and o2 has isCall true. The first check is false and the second is true, so
     * the method returns 1 and o2 comes first, even though only o1 has messages.
     */
    private fun gloveSort(prepaidServiceItem1: StrategicPrepaidItems, prepaidServiceItem2: StrategicPrepaidItems): Int {
        // Each pair of branches tests one flag: the first returns -1 when only item1 has it, and
        // the second returns 1 when only item2 has it. When both items have the flag, or neither
        // does, control moves on to the next flag.
        if (sortByCalls(prepaidServiceItem1, prepaidServiceItem2))
            return -1
        else if (sortByCalls(prepaidServiceItem2, prepaidServiceItem1))
            return 1
        else if (sortByAddOnCalls(prepaidServiceItem1, prepaidServiceItem2))
            return -1
        else if (sortByAddOnCalls(prepaidServiceItem2, prepaidServiceItem1))
            return 1
        else if (sortByMessage(prepaidServiceItem1, prepaidServiceItem2))
            return -1
        else if (sortByMessage(prepaidServiceItem2, prepaidServiceItem1))
            return 1
        else if (sortByAddOnMessage(prepaidServiceItem1, prepaidServiceItem2))
            return -1
        else if (sortByAddOnMessage(prepaidServiceItem2, prepaidServiceItem1))
            return 1
        else if (sortByZone1(prepaidServiceItem1, prepaidServiceItem2))
            return -1
        else if (sortByZone1(prepaidServiceItem2, prepaidServiceItem1))
            return 1
        else if (sortByAddOnZone1(prepaidServiceItem1, prepaidServiceItem2))
            return -1
        else if (sortByAddOnZone1(prepaidServiceItem2, prepaidServiceItem1))
            return 1
        else if (sortByZone2(prepaidServiceItem1, prepaidServiceItem2))
            return -1
        else if (sortByZone2(prepaidServiceItem2, prepaidServiceItem1))
            return 1
        else if (sortByAddOnZone2(prepaidServiceItem1, prepaidServiceItem2))
            return -1
        else if (sortByAddOnZone2(prepaidServiceItem2, prepaidServiceItem1))
            return 1
        else if (sortByZone3(prepaidServiceItem1, prepaidServiceItem2))
            return -1
        else if (sortByZone3(prepaidServiceItem2, prepaidServiceItem1))
            return 1
        else if (sortByAddOnZone3(prepaidServiceItem1, prepaidServiceItem2))
            return -1
        else if (sortByAddOnZone3(prepaidServiceItem2, prepaidServiceItem1))
            return 1
        else if (sortByZone4(prepaidServiceItem1, prepaidServiceItem2))
            return -1
        else if (sortByZone4(prepaidServiceItem2, prepaidServiceItem1))
            return 1
        else if (sortByAddOnZone4(prepaidServiceItem1, prepaidServiceItem2))
            return -1
        else if (sortByAddOnZone4(prepaidServiceItem2, prepaidServiceItem1))
            return 1
        else if (sortByZone5(prepaidServiceItem1, prepaidServiceItem2))
            return -1
        else if (sortByZone5(prepaidServiceItem2, prepaidServiceItem1))
            return 1
        else if (sortByAddOnZone5(prepaidServiceItem1, prepaidServiceItem2))
            return -1
        else if (sortByAddOnZone5(prepaidServiceItem2, prepaidServiceItem1))
            return 1
        else if (sortByData(prepaidServiceItem1, prepaidServiceItem2))
            return -1
        else if (sortByData(prepaidServiceItem2, prepaidServiceItem1))
            return 1
        else if (sortByAddOnData(prepaidServiceItem1, prepaidServiceItem2))
            return -1
        else if (sortByAddOnData(prepaidServiceItem2, prepaidServiceItem1))
            return 1
        else return 0
    }

    /**
     * Uses the same pairwise scheme as gloveSort, but starts with data and add-on data and then
     * checks the zone flags. Calls, add-on calls, messages and add-on messages are never
     * consulted, so two items that differ only in those compare as 0. Example: o1 with isData true
     * and o2 with isData false returns -1 at the first check, whatever their call flags are.
     */
    private fun coreSort(prepaidServiceItem1: StrategicPrepaidItems, prepaidServiceItem2: StrategicPrepaidItems): Int {
        if (sortByData(prepaidServiceItem1, prepaidServiceItem2))
            return -1
        else if (sortByData(prepaidServiceItem2, prepaidServiceItem1))
            return 1
        else if (sortByAddOnData(prepaidServiceItem1, prepaidServiceItem2))
            return -1
        else if (sortByAddOnData(prepaidServiceItem2, prepaidServiceItem1))
            return 1
        else if (sortByZone1(prepaidServiceItem1, prepaidServiceItem2))
            return -1
        else if (sortByZone1(prepaidServiceItem2, prepaidServiceItem1))
            return 1
        else if (sortByAddOnZone1(prepaidServiceItem1, prepaidServiceItem2))
            return -1
        else if (sortByAddOnZone1(prepaidServiceItem2, prepaidServiceItem1))
            return 1
        else if (sortByZone2(prepaidServiceItem1, prepaidServiceItem2))
            return -1
        else if (sortByZone2(prepaidServiceItem2, prepaidServiceItem1))
            return 1
        else if (sortByAddOnZone2(prepaidServiceItem1, prepaidServiceItem2))
            return -1
        else if (sortByAddOnZone2(prepaidServiceItem2, prepaidServiceItem1))
            return 1
        else if (sortByZone3(prepaidServiceItem1, prepaidServiceItem2))
            return -1
        else if (sortByZone3(prepaidServiceItem2, prepaidServiceItem1))
            return 1
        else if (sortByAddOnZone3(prepaidServiceItem1, prepaidServiceItem2))
            return -1
        else if (sortByAddOnZone3(prepaidServiceItem2, prepaidServiceItem1))
            return 1
        else if (sortByZone4(prepaidServiceItem1, prepaidServiceItem2))
            return -1
        else if (sortByZone4(prepaidServiceItem2, prepaidServiceItem1))
            return 1
        else if (sortByAddOnZone4(prepaidServiceItem1, prepaidServiceItem2))
            return -1
        else if (sortByAddOnZone4(prepaidServiceItem2, prepaidServiceItem1))
            return 1
        else if (sortByZone5(prepaidServiceItem1, prepaidServiceItem2))
            return -1
        else if (sortByZone5(prepaidServiceItem2, prepaidServiceItem1))
            return 1
        else if (sortByAddOnZone5(prepaidServiceItem1, prepaidServiceItem2))
            return -1
        else if (sortByAddOnZone5(prepaidServiceItem2, prepaidServiceItem1))
            return 1
        else return 0
    }

    /**
     * Every sortBy helper is a one-way test: it is true only when the first argument has the flag
     * and the second does not, and false when both have it or both lack it. That false result is
     * what lets the callers fall through to the next criterion.
     */
    private fun sortByAddOnCalls(prepaidServiceItem1: StrategicPrepaidItems, prepaidServiceItem2: StrategicPrepaidItems): Boolean {
        return prepaidServiceItem1.isAddOnCall && !prepaidServiceItem2.isAddOnCall
    }

    private fun sortByAddOnData(prepaidServiceItem1: StrategicPrepaidItems, prepaidServiceItem2: StrategicPrepaidItems): Boolean {
        return prepaidServiceItem1.isAddOnData && !prepaidServiceItem2.isAddOnData
    }

    private fun sortByAddOnMessage(prepaidServiceItem1: StrategicPrepaidItems, prepaidServiceItem2: StrategicPrepaidItems): Boolean {
        return prepaidServiceItem1.isAddOnMessage && !prepaidServiceItem2.isAddOnMessage
    }

    private fun sortByAddOnZone1(prepaidServiceItem1: StrategicPrepaidItems, prepaidServiceItem2: StrategicPrepaidItems): Boolean {
        return prepaidServiceItem1.isAddOnZone1 && !prepaidServiceItem2.isAddOnZone1
    }

    private fun sortByAddOnZone2(prepaidServiceItem1: StrategicPrepaidItems, prepaidServiceItem2: StrategicPrepaidItems): Boolean {
        return prepaidServiceItem1.isAddOnZone2 && !prepaidServiceItem2.isAddOnZone2
    }

    private fun sortByAddOnZone3(prepaidServiceItem1: StrategicPrepaidItems, prepaidServiceItem2: StrategicPrepaidItems): Boolean {
        return prepaidServiceItem1.isAddOnZone3 && !prepaidServiceItem2.isAddOnZone3
    }

    private fun sortByAddOnZone4(prepaidServiceItem1: StrategicPrepaidItems, prepaidServiceItem2: StrategicPrepaidItems): Boolean {
        return prepaidServiceItem1.isAddOnZone4 && !prepaidServiceItem2.isAddOnZone4
    }

    private fun sortByAddOnZone5(prepaidServiceItem1: StrategicPrepaidItems, prepaidServiceItem2: StrategicPrepaidItems): Boolean {
        return prepaidServiceItem1.isAddOnZone5 && !prepaidServiceItem2.isAddOnZone5
    }

    /**
     * sortByCalls, sortByMessage, sortByAddOnCalls and sortByAddOnMessage are reached only from
     * gloveSort.
     */
    private fun sortByCalls(prepaidServiceItem1: StrategicPrepaidItems, prepaidServiceItem2: StrategicPrepaidItems): Boolean {
        return prepaidServiceItem1.isCall && !prepaidServiceItem2.isCall
    }

    private fun sortByData(prepaidServiceItem1: StrategicPrepaidItems, prepaidServiceItem2: StrategicPrepaidItems): Boolean {
        return prepaidServiceItem1.isData && !prepaidServiceItem2.isData
    }

    private fun sortByMessage(prepaidServiceItem1: StrategicPrepaidItems, prepaidServiceItem2: StrategicPrepaidItems): Boolean {
        return prepaidServiceItem1.isMessage && !prepaidServiceItem2.isMessage
    }

    private fun sortByZone1(prepaidServiceItem1: StrategicPrepaidItems, prepaidServiceItem2: StrategicPrepaidItems): Boolean {
        return prepaidServiceItem1.isZone1 && !prepaidServiceItem2.isZone1
    }

    private fun sortByZone2(prepaidServiceItem1: StrategicPrepaidItems, prepaidServiceItem2: StrategicPrepaidItems): Boolean {
        return prepaidServiceItem1.isZone2 && !prepaidServiceItem2.isZone2
    }

    private fun sortByZone3(prepaidServiceItem1: StrategicPrepaidItems, prepaidServiceItem2: StrategicPrepaidItems): Boolean {
        return prepaidServiceItem1.isZone3 && !prepaidServiceItem2.isZone3
    }

    private fun sortByZone4(prepaidServiceItem1: StrategicPrepaidItems, prepaidServiceItem2: StrategicPrepaidItems): Boolean {
        return prepaidServiceItem1.isZone4 && !prepaidServiceItem2.isZone4
    }

    private fun sortByZone5(prepaidServiceItem1: StrategicPrepaidItems, prepaidServiceItem2: StrategicPrepaidItems): Boolean {
        return prepaidServiceItem1.isZone5 && !prepaidServiceItem2.isZone5
    }
}
