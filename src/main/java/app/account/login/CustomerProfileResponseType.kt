/*
 * Keeps the full generic type ServiceResponse<CustomerProfile> for Gson, which type erasure would
 * otherwise lose.
 */
package app.account.login

import com.google.gson.reflect.TypeToken
import com.symetia.android.myt.services.model.CustomerProfile
import com.symetia.android.myt.services.model.ServiceResponse

class CustomerProfileResponseType : TypeToken<ServiceResponse<CustomerProfile>>()
