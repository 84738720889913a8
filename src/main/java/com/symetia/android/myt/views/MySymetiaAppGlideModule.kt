/*
 * Marks the app-wide Glide module for Glide's annotation processor.
 */
package com.symetia.android.myt.views

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

@GlideModule
class MySymetiaAppGlideModule : AppGlideModule()
