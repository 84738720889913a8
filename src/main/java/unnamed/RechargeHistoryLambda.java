package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.content.FileProvider;

import app.analytics.AnalyticsTracker;
import app.base.BaseUseCaseViewModel;
import app.billing.payment.DigitalReceiptLoader;
import app.billing.TaxInvoiceLoader;
import app.dashboard.strategicprepaid.RechargeHistoryFragmentArgs;
import app.ui.click.LinkUtils;

import com.dalvevan.mobile.norririx.R;
import com.dalvevan.mobile.norririx.serviceplan.prepaid.RechargeHistoryFragment;

import java.io.File;
import java.util.HashMap;
import java.util.Objects;

import n0.i;
import n0.o.a.l;
import n0.o.b.j;
import n0.o.b.k;

/**
 * One-argument callback for the recharge history list. Variant 0 opens a receipt for a transaction
 * ID, and variant 1 opens a tax invoice for a recharge ID. Either one shows a cached PDF or asks a
 * loader to fetch it, then records an analytics action.
 */
public final class RechargeHistoryLambda extends k implements l {
    public final int variant;
    public final Object fragment;

    @Override
    public final Object invoke(Object obj) {
        int variant = this.variant;
        if (variant != 0) {
            if (variant != 1) {
                // Only variants 0 and 1 exist; any other value throws a NullPointerException.
                throw null;
            }
            String rechargeId = (String) obj;
            j.e(rechargeId, "rechargeId");
            RechargeHistoryFragment rechargeHistoryFragment = (RechargeHistoryFragment) this.fragment;
            Objects.requireNonNull(rechargeHistoryFragment);
            j.e(rechargeId, "rechargeId");
            Context requireContext = rechargeHistoryFragment.requireContext();
            j.e(rechargeId, "fileName");
            // The cache name is the ID plus ".pdf", so "R123" becomes R123.pdf in the cache
            // directory. A receipt and an invoice with the same ID would therefore share one file.
            File file = new File(requireContext == null ? null : requireContext.getCacheDir(), rechargeId + ".pdf");
            // A file already in the cache is opened directly with no request. Otherwise the loader
            // below is asked to fetch it.
            if (file.exists()) {
                Context requireContext2 = rechargeHistoryFragment.requireContext();
                j.d(requireContext2, "requireContext()");
                j.e(requireContext2, "context");
                j.e(file, "file");
                Uri uri = FileProvider.a(requireContext2, "com.example.myapp.provider").b(file);
                LinkUtils linkUtils = LinkUtils.INSTANCE;
                j.d(uri, "uri");
                j.e(uri, "uri");
                // If no installed app handles PDFs, ActivityNotFoundException is swallowed.
                // Nothing opens, no message is shown, and the analytics action below is still
                // recorded.
                try {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setDataAndType(uri, "application/pdf");
                    // The three flags combine bitwise, so their order does not matter.
                    intent.addFlags(67108864);
                    intent.addFlags(1);
                    intent.addFlags(268435456);
                    requireContext2.startActivity(intent);
                } catch (ActivityNotFoundException unused) {
                }
            } else {
                HashMap hashMap = new HashMap();
                hashMap.put("rechargeId", rechargeId);
                Bundle requireArguments = rechargeHistoryFragment.requireArguments();
                j.d(requireArguments, "requireArguments()");
                j.e(requireArguments, "bundle");
                // This is set before any read so the bundle unparcels its values with this class
                // loader.
                requireArguments.setClassLoader(RechargeHistoryFragmentArgs.class.getClassLoader());
                // Both serviceId and accountUuid must be present and non-null, or this throws
                // IllegalArgumentException. That holds even though only accountUuid goes into the
                // request.
                if (!requireArguments.containsKey("serviceId")) {
                    throw new IllegalArgumentException("Required argument \"serviceId\" is missing and does not have an android:defaultValue");
                }
                String serviceId = requireArguments.getString("serviceId");
                if (serviceId == null) {
                    throw new IllegalArgumentException("Argument \"serviceId\" is marked as non-null but was passed a null value.");
                }
                if (!requireArguments.containsKey("accountUuid")) {
                    throw new IllegalArgumentException("Required argument \"accountUuid\" is missing and does not have an android:defaultValue");
                }
                String accountUuid = requireArguments.getString("accountUuid");
                if (accountUuid == null) {
                    throw new IllegalArgumentException("Argument \"accountUuid\" is marked as non-null but was passed a null value.");
                }
                hashMap.put("accountUuid", new RechargeHistoryFragmentArgs(serviceId, accountUuid).accountUuid);
                // Only the tax invoice request carries this source marker; the receipt request
                // sends just receiptNumber and accountUuid.
                hashMap.put("source-context", "TaxInvoice");
                TaxInvoiceLoader taxInvoiceLoader = rechargeHistoryFragment.taxInvoicePdfViewModel;
                if (taxInvoiceLoader != null) {
                    j.e(file, "<set-?>");
                    // The target file is assigned before requestData so it is in place when the
                    // request starts.
                    taxInvoiceLoader.pdfFile = file;
                    TaxInvoiceLoader taxInvoiceLoader2 = rechargeHistoryFragment.taxInvoicePdfViewModel;
                    if (taxInvoiceLoader2 != null) {
                        BaseUseCaseViewModel.requestData$default(taxInvoiceLoader2, hashMap, false, 2, null);
                    } else {
                        // The loader field must be set by this point, or this path throws.
                        j.l("taxInvoicePdfViewModel");
                        throw null;
                    }
                } else {
                    j.l("taxInvoicePdfViewModel");
                    throw null;
                }
            }
            AnalyticsTracker analyticsTracker = ((RechargeHistoryFragment) this.fragment).getAnalyticsTracker();
            String string = ((RechargeHistoryFragment) this.fragment).getString(R.string.recharge_history);
            j.d(string, "getString(R.string.recharge_history)");
            // This runs on both the cached and the fetch paths; the label tells tax invoices apart
            // from receipts.
            AnalyticsTracker.trackAction$default(analyticsTracker, null, null, string, null, "Tax invoice", null, null, 107);
            return i.a;
        }
        // Variant 0 handles receipts with the same flow as the tax invoice branch, but sends the
        // ID under the key receiptNumber.
        String transactionId = (String) obj;
        j.e(transactionId, "transactionId");
        RechargeHistoryFragment rechargeHistoryFragment2 = (RechargeHistoryFragment) this.fragment;
        Objects.requireNonNull(rechargeHistoryFragment2);
        j.e(transactionId, "transactionId");
        Context requireContext3 = rechargeHistoryFragment2.requireContext();
        j.e(transactionId, "fileName");
        File file2 = new File(requireContext3 == null ? null : requireContext3.getCacheDir(), transactionId + ".pdf");
        if (file2.exists()) {
            Context requireContext4 = rechargeHistoryFragment2.requireContext();
            j.d(requireContext4, "requireContext()");
            j.e(requireContext4, "context");
            j.e(file2, "file");
            Uri uri2 = FileProvider.a(requireContext4, "com.example.myapp.provider").b(file2);
            LinkUtils linkUtils2 = LinkUtils.INSTANCE;
            j.d(uri2, "uri");
            j.e(uri2, "uri");
            try {
                Intent intent2 = new Intent();
                intent2.setAction("android.intent.action.VIEW");
                intent2.setDataAndType(uri2, "application/pdf");
                intent2.addFlags(67108864);
                intent2.addFlags(1);
                intent2.addFlags(268435456);
                requireContext4.startActivity(intent2);
            } catch (ActivityNotFoundException unused2) {
            }
        } else {
            HashMap hashMap2 = new HashMap();
            hashMap2.put("receiptNumber", transactionId);
            Bundle requireArguments2 = rechargeHistoryFragment2.requireArguments();
            j.d(requireArguments2, "requireArguments()");
            j.e(requireArguments2, "bundle");
            requireArguments2.setClassLoader(RechargeHistoryFragmentArgs.class.getClassLoader());
            if (!requireArguments2.containsKey("serviceId")) {
                throw new IllegalArgumentException("Required argument \"serviceId\" is missing and does not have an android:defaultValue");
            }
            String serviceId2 = requireArguments2.getString("serviceId");
            if (serviceId2 == null) {
                throw new IllegalArgumentException("Argument \"serviceId\" is marked as non-null but was passed a null value.");
            }
            if (!requireArguments2.containsKey("accountUuid")) {
                throw new IllegalArgumentException("Required argument \"accountUuid\" is missing and does not have an android:defaultValue");
            }
            String accountUuid2 = requireArguments2.getString("accountUuid");
            if (accountUuid2 == null) {
                throw new IllegalArgumentException("Argument \"accountUuid\" is marked as non-null but was passed a null value.");
            }
            hashMap2.put("accountUuid", new RechargeHistoryFragmentArgs(serviceId2, accountUuid2).accountUuid);
            DigitalReceiptLoader digitalReceiptPdfViewModel = rechargeHistoryFragment2.digitalReceiptPdfViewModel;
            if (digitalReceiptPdfViewModel == null) {
                j.l("digitalReceiptPdfViewModel");
                throw null;
            }
            j.e(file2, "<set-?>");
            digitalReceiptPdfViewModel.pdfFile = file2;
            DigitalReceiptLoader digitalReceiptPdfViewModel2 = rechargeHistoryFragment2.digitalReceiptPdfViewModel;
            if (digitalReceiptPdfViewModel2 != null) {
                BaseUseCaseViewModel.requestData$default(digitalReceiptPdfViewModel2, hashMap2, false, 2, null);
            } else {
                j.l("digitalReceiptPdfViewModel");
                throw null;
            }
        }
        AnalyticsTracker analyticsTracker2 = ((RechargeHistoryFragment) this.fragment).getAnalyticsTracker();
        String string2 = ((RechargeHistoryFragment) this.fragment).getString(R.string.recharge_history);
        j.d(string2, "getString(R.string.recharge_history)");
        AnalyticsTracker.trackAction$default(analyticsTracker2, null, null, string2, null, "Receipt", null, null, 107);
        return i.a;
    }

    public RechargeHistoryLambda(int variant, Object fragment) {
        super(1);
        this.variant = variant;
        this.fragment = fragment;
    }
}
