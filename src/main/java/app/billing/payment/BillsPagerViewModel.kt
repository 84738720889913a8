/*
 * Holds a single mutable LiveData of BillsPagerItem for observers to read and set.
 */
package app.billing.payment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dalvevan.mobile.norririx.bills.BillsPagerItem

class BillsPagerViewModel : ViewModel() {
    val billsPagerItems = MutableLiveData<BillsPagerItem>()
}
