/*
 * Pairs a card type with an untyped payload; toString labels it DashboardCardVO.
 */
package app.dashboard.cards

import com.dalvevan.mobile.norririx.serviceplan.CardType

data class DashboardCard(val type: CardType, val data: Any) {
    override fun toString(): String {
        return "DashboardCardVO(type=$type, data=$data)"
    }
}
