/*
 * Observes a stream of Resource values for a ServiceSummaryStrategicPrepaidFragment. A Loading
 * state shows the fragment's loading view, and a state that carries CustomerHoldings passes its
 * holding list to applyRefreshedData. Type 0 reads the holdings from Resource.Data and type 1 from
 * Resource.FlaggedData; every other resource state is ignored.
 */
package unnamed;

import androidx.lifecycle.Observer;
import app.norririx.servicesummary.observers.ServiceSummaryStrategicPrepaidFragment;
import app.cms.events.Resource;

import com.symetia.android.myt.services.model.CustomerHolding;
import com.symetia.android.myt.services.model.CustomerHoldings;

import java.util.List;

public final class CustomerHoldingsObserver<T> implements Observer {
    // Selects which resource state carries the holdings to apply
    public final int type;
    public final Object receiver;

    public CustomerHoldingsObserver(int type, Object receiver) {
        this.type = type;
        this.receiver = receiver;
    }

    @Override
    public final void onChanged(Object value) {
        int i = this.type;
        if (i != 0) {
            if (i != 1) {
                // Types other than 0 and 1 throw a NullPointerException on the first change.
                throw null;
            }
            Resource resource = (Resource) value;
            if (resource instanceof Resource.Loading) {
                ((ServiceSummaryStrategicPrepaidFragment) this.receiver).showLoading();
            } else if (resource instanceof Resource.FlaggedData) {
                CustomerHoldings holdings = (CustomerHoldings) ((Resource.FlaggedData) resource).getValue();
                // Null holdings or a null list are skipped and the fragment keeps its previous
                // data. An empty list is not null, so it is still applied.
                if (holdings != null) {
                    List<CustomerHolding> customerHoldings = holdings.getCustomerHoldings();
                    if (customerHoldings != null) {
                        ((ServiceSummaryStrategicPrepaidFragment) this.receiver).applyRefreshedData(customerHoldings);
                    }
                }
            }
            // Returns so that a type 1 observer never reaches the Resource.Data branch below.
            return;
        }
        Resource resource = (Resource) value;
        if (resource instanceof Resource.Loading) {
            ((ServiceSummaryStrategicPrepaidFragment) this.receiver).showLoading();
        } else if (resource instanceof Resource.Data) {
            CustomerHoldings holdings = (CustomerHoldings) ((Resource.Data) resource).getValue();
            if (holdings != null) {
                List<CustomerHolding> customerHoldings = holdings.getCustomerHoldings();
                if (customerHoldings != null) {
                    ((ServiceSummaryStrategicPrepaidFragment) this.receiver).applyRefreshedData(customerHoldings);
                }
            }
        }
    }
}
