package app.about.thirdparty

import com.dalvevan.mobile.norririx.about.ThirdPartyLibrary
import com.google.gson.reflect.TypeToken

// Gson type token for a list of third-party libraries
class ThirdPartyLibraryListType : TypeToken<List<ThirdPartyLibrary>>()
