/*
 * Declares a Gravity enum with Left and Right values inside a class that cannot be instantiated,
 * each value with an integer id.
 */
package com.symetia.android.myt.views

class SymetiaRatingBar private constructor() {

	enum class Gravity(internal var id: Int) {
		Left(0),
		Right(1);

		companion object
	}

}
