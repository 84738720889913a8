/*
 * Handles taps on a recharge history entry's document links: variant 0 takes a transaction ID and
 * serves its receipt, and variant 1 takes a recharge ID and serves its tax invoice. Each path
 * looks for a cached PDF named after the ID in the context's cache directory. If the file exists,
 * it is opened in a PDF viewer through a FileProvider URI. Otherwise the matching loader on the
 * fragment is given that file and asked to fetch the document, using a parameter map built from
 * the ID and the fragment's navigation arguments. When either branch completes normally, a tap
 * analytics action is logged.
 */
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
import app.billing.payment.TaxInvoiceDownloader;
import app.dashboard.strategicprepaid.RechargeHistoryFragmentArgs;
import app.ui.click.LinkUtils;

import com.dalvevan.mobile.norririx.R;
import com.dalvevan.mobile.norririx.serviceplan.prepaid.RechargeHistoryFragment;

import java.io.File;
import java.util.HashMap;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RechargeHistoryLambda extends Lambda implements Function1 {
    public final int variant;
    public final Object fragment;

    @Override
    public final Object invoke(Object obj) {
        int variant = this.variant;
        if (variant != 0) {
            if (variant != 1) {
                // Only 0 and 1 are valid; any other value throws a NullPointerException.
                throw null;
            }
            // The argument must be a non-null String, or the cast or the null check throws before
            // any work is done.
            String rechargeId = (String) obj;
            Intrinsics.checkNotNullParameter(rechargeId, "rechargeId");
            RechargeHistoryFragment rechargeHistoryFragment = (RechargeHistoryFragment) this.fragment;
            Objects.requireNonNull(rechargeHistoryFragment);
            Intrinsics.checkNotNullParameter(rechargeId, "rechargeId");
            Context requireContext = rechargeHistoryFragment.requireContext();
            Intrinsics.checkNotNullParameter(rechargeId, "fileName");
            // The file name is the ID plus .pdf, so rechargeId "R123" maps to R123.pdf in the
            // cache directory; the same File is both tested for a cached copy and handed to the
            // loader below.
            File file = new File(requireContext == null ? null : requireContext.getCacheDir(), rechargeId + ".pdf");
            if (file.exists()) {
                Context requireContext2 = rechargeHistoryFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                Intrinsics.checkNotNullParameter(requireContext2, "context");
                Intrinsics.checkNotNullParameter(file, "file");
                // getUriForFile turns the cache file into a content URI; the authority must match
                // a FileProvider declared by the app and the file must lie in a path it exposes,
                // otherwise the call throws IllegalArgumentException.
                Uri uri = FileProvider.getUriForFile(requireContext2, "com.example.myapp.provider", file);
                LinkUtils linkUtils = LinkUtils.INSTANCE;
                Intrinsics.checkNotNullExpressionValue(uri, "uri");
                Intrinsics.checkNotNullParameter(uri, "uri");
                // If no installed app can handle the view intent, ActivityNotFoundException is
                // caught and ignored, so the tap only produces the analytics event below.
                try {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setDataAndType(uri, "application/pdf");
                    intent.addFlags(67108864);
                    intent.addFlags(1);
                    intent.addFlags(268435456);
                    requireContext2.startActivity(intent);
                } catch (ActivityNotFoundException unused) {
                }
            } else {
                // Tax invoice request parameters: rechargeId, accountUuid from the navigation
                // arguments and a fixed source-context of TaxInvoice.
                HashMap hashMap = new HashMap();
                hashMap.put("rechargeId", rechargeId);
                Bundle requireArguments = rechargeHistoryFragment.requireArguments();
                Intrinsics.checkNotNullExpressionValue(requireArguments, "requireArguments()");
                Intrinsics.checkNotNullParameter(requireArguments, "bundle");
                // Arguments are read by hand with the same rules as RechargeHistoryFragmentArgs:
                // serviceId and accountUuid must both be present and non-null, otherwise an
                // IllegalArgumentException is thrown and no request is made; serviceId is checked
                // but only accountUuid goes into the map.
                requireArguments.setClassLoader(RechargeHistoryFragmentArgs.class.getClassLoader());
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
                hashMap.put("source-context", "TaxInvoice");
                // taxInvoicePdfViewModel is a late-initialized field; if it was never set,
                // throwUninitializedPropertyAccessException throws an
                // UninitializedPropertyAccessException that names it.
                TaxInvoiceDownloader taxInvoiceLoader = rechargeHistoryFragment.taxInvoicePdfViewModel;
                if (taxInvoiceLoader != null) {
                    Intrinsics.checkNotNullParameter(file, "<set-?>");
                    // The cache file is stored on the loader before requestData is called, and the
                    // field is read a second time for the request, so both reads must find it set.
                    taxInvoiceLoader.pdfFile = file;
                    TaxInvoiceDownloader taxInvoiceLoader2 = rechargeHistoryFragment.taxInvoicePdfViewModel;
                    if (taxInvoiceLoader2 != null) {
                        taxInvoiceLoader2.requestData(hashMap, false);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("taxInvoicePdfViewModel");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("taxInvoicePdfViewModel");
                    throw null;
                }
            }
            // This code runs after either branch, so a tap is logged whether the PDF was opened
            // from cache or requested; the label is Tax invoice here and Receipt on the receipt
            // path, with the recharge_history string passed as the third argument.
            AnalyticsTracker analyticsTracker = ((RechargeHistoryFragment) this.fragment).getAnalyticsTracker();
            String string = ((RechargeHistoryFragment) this.fragment).getString(R.string.recharge_history);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.recharge_history)");
            analyticsTracker.trackAction(null, "tap", string, null, "Tax invoice", null, null);
            return Unit.INSTANCE;
        }
        // Variant 0 follows the same flow as the tax invoice path, but for a receipt keyed by
        // transaction ID.
        String transactionId = (String) obj;
        Intrinsics.checkNotNullParameter(transactionId, "transactionId");
        RechargeHistoryFragment rechargeHistoryFragment2 = (RechargeHistoryFragment) this.fragment;
        Objects.requireNonNull(rechargeHistoryFragment2);
        Intrinsics.checkNotNullParameter(transactionId, "transactionId");
        Context requireContext3 = rechargeHistoryFragment2.requireContext();
        Intrinsics.checkNotNullParameter(transactionId, "fileName");
        File file2 = new File(requireContext3 == null ? null : requireContext3.getCacheDir(), transactionId + ".pdf");
        // A cached receipt is opened directly, with no network request.
        if (file2.exists()) {
            Context requireContext4 = rechargeHistoryFragment2.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext4, "requireContext()");
            Intrinsics.checkNotNullParameter(requireContext4, "context");
            Intrinsics.checkNotNullParameter(file2, "file");
            Uri uri2 = FileProvider.getUriForFile(requireContext4, "com.example.myapp.provider", file2);
            LinkUtils linkUtils2 = LinkUtils.INSTANCE;
            Intrinsics.checkNotNullExpressionValue(uri2, "uri");
            Intrinsics.checkNotNullParameter(uri2, "uri");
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
            // The receipt request sends the ID as receiptNumber plus accountUuid, with no
            // source-context entry.
            hashMap2.put("receiptNumber", transactionId);
            Bundle requireArguments2 = rechargeHistoryFragment2.requireArguments();
            Intrinsics.checkNotNullExpressionValue(requireArguments2, "requireArguments()");
            Intrinsics.checkNotNullParameter(requireArguments2, "bundle");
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
            // Unlike the tax invoice path, the loader field is checked once up front and then read
            // again after the file is stored.
            DigitalReceiptLoader digitalReceiptPdfViewModel = rechargeHistoryFragment2.digitalReceiptPdfViewModel;
            if (digitalReceiptPdfViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("digitalReceiptPdfViewModel");
                throw null;
            }
            Intrinsics.checkNotNullParameter(file2, "<set-?>");
            digitalReceiptPdfViewModel.receiptPdfFile = file2;
            DigitalReceiptLoader digitalReceiptPdfViewModel2 = rechargeHistoryFragment2.digitalReceiptPdfViewModel;
            if (digitalReceiptPdfViewModel2 != null) {
                digitalReceiptPdfViewModel2.requestData(hashMap2, false);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("digitalReceiptPdfViewModel");
                throw null;
            }
        }
        AnalyticsTracker analyticsTracker2 = ((RechargeHistoryFragment) this.fragment).getAnalyticsTracker();
        String string2 = ((RechargeHistoryFragment) this.fragment).getString(R.string.recharge_history);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.recharge_history)");
        // This is logged with the Receipt label after either the cached open or the request.
        analyticsTracker2.trackAction(null, "tap", string2, null, "Receipt", null, null);
        return Unit.INSTANCE;
    }

    public RechargeHistoryLambda(int variant, Object fragment) {
        // Arity 1 matches Function1, so invoke takes the single ID string.
        super(1);
        this.variant = variant;
        this.fragment = fragment;
    }
}
