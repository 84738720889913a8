/*
 * Groups three optional PromoOffer entries (promotion, discount and offers), parcels them with a
 * presence flag before each one, and picks one message to show based on dates.
 * getMessageWithinRange is the entry point: it branches on a recharge expiry date and hands off to
 * setEmptyCheckForMessage, setMessageDualCase or messageCheckBeyondFortyEightHour. Each of these
 * returns a Triple of message, fixed type tag and title, or three empty strings when nothing
 * qualifies. Every date test goes through getFortyEightHoursDiff against the same currentDate.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class SpecialOffer(
    val promotion: PromoOffer?,
    val discount: PromoOffer?,
    val offers: PromoOffer?,
) : Parcelable {

    /**
     * Each entry is preceded by 1 when present or 0 when null. createFromParcel reads these flags
     * in the same promotion, discount, offers order, so both sides must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        promotion?.let {
            parcel.writeInt(1)
            promotion.writeToParcel(parcel, 0)
        } ?: run {
            parcel.writeInt(0)
        }
        discount?.let {
            parcel.writeInt(1)
            discount.writeToParcel(parcel, 0)
        } ?: run {
            parcel.writeInt(0)
        }
        offers?.let {
            parcel.writeInt(1)
            offers.writeToParcel(parcel, 0)
        } ?: run {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SpecialOffer> {
        override fun createFromParcel(parcel: Parcel): SpecialOffer {
            // Any nonzero flag counts as present. A 0 flag consumes nothing more, so the next
            // field's flag is read right after it.
            return SpecialOffer(
                promotion = parcel.run { if (readInt() != 0) PromoOffer.CREATOR.createFromParcel(this) else null },
                discount = parcel.run { if (readInt() != 0) PromoOffer.CREATOR.createFromParcel(this) else null },
                offers = parcel.run { if (readInt() != 0) PromoOffer.CREATOR.createFromParcel(this) else null }
            )
        }

        override fun newArray(size: Int): Array<SpecialOffer?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * rechargeExpDate is typed Any, and only a Date is used. Anything else, including null, falls
     * through to the triple of empty strings. The entries come from the specialOffer argument, not
     * from this instance.
     */
    fun getMessageWithinRange(
        rechargeExpDate: Any,
        specialOffer: SpecialOffer,
        currentDate: Long
    ): Triple<String?, String?, String?> {
        val expiry = rechargeExpDate as? Date
        val expiryPromotion = specialOffer.promotion?.expiryDate
        val expiryDiscount = specialOffer.discount?.expiryDate
        when {
            expiry != null -> {
                // When both the discount and promotion expiry dates pass getFortyEightHoursDiff,
                // the choice rests only on which entries have messages, and the recharge date is
                // not consulted further.
                if (expiryDiscount != null && expiryDiscount.getFortyEightHoursDiff(currentDate) &&
                    expiryPromotion != null && expiryPromotion.getFortyEightHoursDiff(currentDate)) {
                    return specialOffer.setEmptyCheckForMessage()
                }
                if (expiry.getFortyEightHoursDiff(currentDate)) {
                    return specialOffer.setMessageDualCase(
                        expiryPromotion,
                        expiryDiscount,
                        currentDate
                    )
                } else if (!expiry.getFortyEightHoursDiff(currentDate)) {
                    return specialOffer.messageCheckBeyondFortyEightHour(
                        expiryPromotion,
                        expiryDiscount,
                        currentDate
                    )
                }
            }
        }
        return Triple("", "", "")
    }

    fun setMessageDualCase(
        expiryPromotion: Date?,
        expiryDiscount: Date?,
        currentDate: Long
    ): Triple<String?, String?, String?> {
        // Entered when promotion or discount has a date that fails getFortyEightHoursDiff and a
        // non-empty message. Then offers beats discount, which beats promotion: with all three
        // messages set, the result is tagged SIFT_DATA_PROMOTION.
        if ((expiryPromotion != null &&
                    !expiryPromotion.getFortyEightHoursDiff(currentDate) &&
                    !promotion?.message.isNullOrEmpty()) ||
            (expiryDiscount != null &&
                    !expiryDiscount.getFortyEightHoursDiff(currentDate) &&
                    !discount?.message.isNullOrEmpty())
        ) {
            // later non-empty messages take precedence
            var message: Triple<String?, String?, String?> = Triple("", "", "")
            if (promotion?.message != null && promotion.message.isNotEmpty()) {
                message = Triple(promotion.message, "DATA_PROMOTION", promotion.title?:"")
            }
            if (discount?.message != null && discount.message.isNotEmpty()) {
                message = Triple(discount.message, "SIFT_DISCOUNT", discount.title?:"")
            }
            if (offers?.message != null && offers.message.isNotEmpty()) {
                message = Triple(
                    offers.message,
                    "SIFT_DATA_PROMOTION",
                    offers.title?:""
                )
            }
            return message
        } else if (expiryPromotion != null && expiryPromotion.getFortyEightHoursDiff(currentDate) && promotion?.message != null && promotion.message.isNotEmpty()
        ) {
            // Reached when the first test failed and promotion's date passes
            // getFortyEightHoursDiff with a message. Promotion then wins over discount and offers.
            return Triple(promotion.message, "DATA_PROMOTION", promotion.title?:"")
        } else if (expiryDiscount != null && expiryDiscount.getFortyEightHoursDiff(currentDate) && discount?.message != null && discount.message.isNotEmpty()
        ) {
            return Triple(discount.message, "SIFT_DISCOUNT", discount.title?:"")
        } else if (offers?.message != null && offers.message.isNotEmpty()
        ) {
            // Offers has no date check here, so it is the last fallback whenever its message is
            // non-empty.
            return Triple(offers.message, "SIFT_DATA_PROMOTION", offers.title?:"")
        }
        return Triple("", "", "")
    }

    fun messageCheckBeyondFortyEightHour(
        expiryPromotion: Date?,
        expiryDiscount: Date?,
        currentDate: Long
    ): Triple<String?, String?, String?> {
        // When the promotion and discount dates both pass getFortyEightHoursDiff and both messages
        // are non-empty, offers is returned even if it is null or has no message. That gives an
        // empty message with the SIFT_DATA_PROMOTION tag.
        when {
            (expiryPromotion != null && expiryPromotion.getFortyEightHoursDiff(currentDate)) -> {
                promotion?.let {
                    if (promotion.message != null &&
                        promotion.message.isNotEmpty() &&
                        expiryDiscount != null && expiryDiscount.getFortyEightHoursDiff(currentDate)
                    ) {
                        discount?.let {
                            if (discount.message != null && discount.message.isNotEmpty()) {
                                return Triple(
                                    offers?.message ?: "",
                                    "SIFT_DATA_PROMOTION",
                                    offers?.title ?: ""
                                )
                            }
                        }
                    }
                }
            }
        }
        when {
            (expiryPromotion != null && expiryPromotion.getFortyEightHoursDiff(currentDate)) -> {
                // Otherwise promotion, then discount, is returned when its own date passes
                // getFortyEightHoursDiff and its message is non-empty. Offers is never returned
                // from these two steps.
                promotion?.let {
                    if (promotion.message != null &&
                        promotion.message.isNotEmpty()
                    ) {
                        return Triple(promotion.message, "DATA_PROMOTION", promotion.title ?: "")
                    }
                }
            }
        }
        when {
            (expiryDiscount != null && expiryDiscount.getFortyEightHoursDiff(currentDate)) -> {
                discount?.let {
                    if (discount.message != null &&
                        discount.message.isNotEmpty()
                    ) {
                        return Triple(discount.message, "SIFT_DISCOUNT", discount.title ?: "")
                    }
                }
            }
        }
        return Triple("", "", "")
    }

    /**
     * Uses no dates. Offers wins only when discount, promotion and offers all have non-empty
     * messages; otherwise discount is preferred over promotion. For example, discount and
     * promotion set with offers empty yields SIFT_DISCOUNT.
     */
    fun setEmptyCheckForMessage(): Triple<String?, String?, String?> {
        discount?.let {
            if (discount.message != null &&
                discount.message.isNotEmpty()
            ) {
                promotion?.let {
                    if (promotion.message != null &&
                        promotion.message.isNotEmpty()
                    ) {
                        offers?.let {
                            if (offers.message != null &&
                                offers.message.isNotEmpty()
                            ) {
                                return Triple(
                                    offers.message,
                                    "SIFT_DATA_PROMOTION",
                                    offers.title?:""
                                )
                            }
                        }
                    }
                }
            }
        }
        discount?.let {
            if (discount.message != null &&
                discount.message.isNotEmpty()
            ) {
                return Triple(discount.message, "SIFT_DISCOUNT", discount.title?:"")
            }
        }
        promotion?.let {
            if (promotion.message != null &&
                promotion.message.isNotEmpty()
            ) {
                return Triple(promotion.message, "DATA_PROMOTION", promotion.title?:"")
            }
        }
        return Triple("", "", "")
    }

}
