/*
 * Runs one of many deferred jobs, picked by an integer code, against the two objects it was built
 * with, so a single Runnable type can be posted to any executor, handler or worker for very
 * different work. The run method switches on the code and casts payload and owner to the types
 * that case needs, so the code must match the objects supplied or a ClassCastException is thrown
 * at run time. The jobs cover IPC request timeouts, API client connection and sign-in results,
 * error resolution UI, measurement and upload startup, consent and session handling, task
 * continuations and listener delivery, asset pack extraction and removal of already-installed
 * split files. No state lives here beyond the three final fields. Several cases synchronize on a
 * lock owned by the objects passed in, and some must run on a particular worker thread, which they
 * assert before doing work.
 */
package app.dispatch;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.ProgressBar;

import app.providers.CachedProvider;
import app.providers.ValueProvider;

import com.google.android.gms.cloudmessaging.zzt;
import com.google.android.gms.common.api.GoogleApiActivity;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.internal.firebase_auth_api.q9_2;
import com.google.android.gms.internal.measurement.b5_2;
import com.google.android.gms.internal.measurement.fa_2;
import com.google.android.gms.internal.measurement.k5_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzp;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;

import app.executors.LoyaltyFragment;

import app.cynenex.AppMetadata;
import app.cynenex.ComponentHost;
import app.cynenex.ConfigFlag;
import app.cynenex.ConsentCache;
import app.cynenex.ConsentMigration;
import app.cynenex.ConsentStatus;
import app.cynenex.ConsentType;
import app.cynenex.ContestActions;
import app.cynenex.ContestTimerListener;
import app.cynenex.DelayedRunner;
import app.cynenex.DmaConsent;
import app.cynenex.DrawableResources;
import app.cynenex.EventStore;
import app.cynenex.EventUtils;
import app.cynenex.FrontendTask;
import app.cynenex.LobbyBannersCallback;
import app.cynenex.LongPreference;
import app.cynenex.MatchItemViewHolder;
import app.cynenex.MeasurementConfig;
import app.cynenex.MeasurementDatabase;
import app.cynenex.MeasurementFlags;
import app.cynenex.MeasurementFrontend;
import app.cynenex.MeasurementHost;
import app.cynenex.MeasurementLogger;
import app.cynenex.MeasurementPreferences;
import app.cynenex.MeasurementService;
import app.cynenex.MeasurementSettings;
import app.cynenex.MeasurementSetup;
import app.cynenex.MeasurementTimer;
import app.cynenex.ScheduledTask;
import app.cynenex.ScreenInfo;
import app.cynenex.ServiceConnectionHandler;
import app.cynenex.ServiceTask;
import app.cynenex.SettingsProvider;
import app.cynenex.StoreBinder;
import app.cynenex.TriggerRecord;
import app.cynenex.UploadConnection;
import app.cynenex.UploadManager;
import app.cynenex.UploadPreferences;
import app.cynenex.UploadQueue;
import app.cynenex.UploadReceiver;
import app.cynenex.UploadSessions;
import app.cynenex.UploadUtilities;
import app.cynenex.UserPropertyUpdate;

import java.io.File;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import app.apimanager.ClientConnection;
import app.apimanager.DialogDismisser;
import app.apimanager.ErrorResolutionCallback;
import app.apimanager.FailedConnection;
import app.apimanager.FragmentHost;
import app.apimanager.ServiceBinding;
import app.apimanager.SignInHandler;

import app.accounts.AccountAccessor;
import app.accounts.AccountAccessorProxy;
import app.accounts.AccountAccessorStub;
import app.accounts.AccountResolution;
import app.accounts.ErrorMessages;

import app.assetpacks.AssetPackController;
import app.assetpacks.BroadcastForwarder;
import app.assetpacks.ChunkExtractionTask;
import app.assetpacks.ExtractionException;
import app.assetpacks.ExtractionTask;
import app.assetpacks.ExtractorLoop;
import app.assetpacks.PackStateReporter;
import app.assetpacks.PatchTask;
import app.assetpacks.SessionCleanupTask;
import app.assetpacks.SessionGuard;
import app.assetpacks.SliceMergeTask;
import app.assetpacks.SliceVerificationTask;

import app.apiclient.ApiClient;
import app.availability.AvailabilityHelper;
import app.availability.ConnectionStatus;
import app.checks.Checks;
import app.clock.Clock;
import app.compat.Api26ReceiverRegistrar;
import app.compat.Api33ReceiverRegistrar;
import app.compat.ContextColors;
import app.tasks.CompletionListener;
import app.tasks.ListenerDispatcher;
import app.tasks.ResultListener;
import app.results.AnalyticsProperties;
import app.session.SessionManager;
import app.signin.SignInResult;
import app.signinoptions.SignInOptionsBuilder;
import app.splitfiles.SplitStorage;
import app.splits.SplitCleanup;
import app.storage.AppStrings;
import app.tasks.ContinuationEntry;
import app.tasks.ExecutorHolder;
import app.tasks.FailureCallback;
import app.tasks.ResultTask;
import app.tasks.SuccessCallback;
import app.tasks.SuccessTransform;
import app.tasks.TaskListenerEntry;
import app.threads.ThreadChecks;
import app.appuser.AppUser;

/**
 * Runnable that performs one of several deferred operations, selected by {@link #code},
 * on the objects held in {@link #payload} and {@link #owner}.
 */
public final class DispatchTask implements Runnable {
    /**
     * Selects the case in run. Cases 0 through 28 are explicit; any other value falls through to
     * the default branch, which treats owner as a ListenerDispatcher and payload as
     * AnalyticsProperties.
     */
    public final int code;
    /**
     * Object the chosen case acts on or delivers, such as a Task, a consent entry, a Bundle or a
     * set of split names; its expected type depends entirely on code.
     */
    public final Object payload;
    /**
     * Second object for the chosen case, often the receiver of the call, such as a listener entry,
     * a service client or a Callable; like payload, its type is fixed by code.
     */
    public final Object owner;

    /**
     * Stores the same three values as the other general constructor; only the argument order
     * differs, so either can be used as long as the code matches the objects.
     */
    public DispatchTask(int code, Object payload, Object owner) {
        this.code = code;
        this.payload = payload;
        this.owner = owner;
    }

    /**
     * Owner-first variant of the general constructor; both leave the instance in an identical
     * state for the same arguments.
     */
    public DispatchTask(Object owner, Object payload, int code) {
        this.code = code;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * Fixes code to 15, the case that appends owner to the upload manager's pending task list and
     * then processes that list.
     */
    public DispatchTask(UploadManager payload, Runnable owner) {
        this.code = 15;
        this.payload = payload;
        this.owner = owner;
    }

    /**
     * Fails a pending request if it is still registered when the timeout fires. The lookup,
     * removal and release all happen under the adapter's monitor, so a reply handled under the
     * same monitor either finds the request already removed or removes it first; in the latter
     * case the lookup returns null and nothing happens.
     */
    private final void timeoutRequest() {
        LobbyAdapter adapter = (LobbyAdapter) this.payload;
        // Only the id is taken from owner; the request actually failed is whatever the adapter map
        // holds under that id.
        int requestCode = ((PendingRequest) this.owner).requestId;
        synchronized (adapter) {
            PendingRequest request = (PendingRequest) adapter.pendingRequests.get(requestCode);
            if (request != null) {
                Log.w("MessengerIpcClient", "Timing out request: " + requestCode);
                // Removing the entry before calling releaseIfIdle lets an adapter whose last
                // outstanding request just timed out see an empty map and release itself.
                adapter.pendingRequests.remove(requestCode);
                request.fail(new zzt("Timed out waiting for response", null));
                adapter.releaseIfIdle();
            }
        }
    }

    /**
     * Creates, starts and initializes the measurement components on the worker thread, then
     * applies manifest and bundle consent defaults, reconciles stored app ids and starts
     * collection. The three initialized-flag checks throw IllegalStateException on a second call
     * for the same config, so this must run once per config.
     */
    private final void initializeMeasurement() {
        MeasurementConfig config = (MeasurementConfig) this.owner;
        DrawableResources resources = (DrawableResources) this.payload;
        MatchItemViewHolder holder = config.worker;
        MeasurementConfig.ensureInitialized(holder);
        // Every step below touches components bound to the worker thread; this assertion makes a
        // call from any other thread fail before anything is created.
        holder.ensureOnWorker();
        MeasurementSetup setup = new MeasurementSetup(config);
        setup.setUp();
        config.setup = setup;
        // The timestamp from the payload is copied into the new AppMetadata before start, together
        // with a zero reset time and no user key, so metadata starts from a known state.
        long frequency = resources.initialTimestamp;
        AppMetadata metadata = new AppMetadata(config);
        metadata.resetTime = 0L;
        metadata.userKey = null;
        metadata.initialTimestamp = frequency;
        // Each component is started and only then assigned to the config, so the config never
        // holds a component that has not been started.
        metadata.start();
        config.appMetadata = metadata;
        EventStore eventStore = new EventStore(config);
        eventStore.start();
        config.eventStore = eventStore;
        ContestTimerListener timer = new ContestTimerListener(config);
        timer.start();
        config.serviceClient = timer;
        EventUtils eventUtils = config.eventUtils;
        // The initialized flag is set only after initialization and the host notification both
        // return, so an exception in either leaves the flag false.
        if (eventUtils.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        eventUtils.initializeUtils();
        ((MeasurementConfig) eventUtils.host).onComponentInitialized();
        eventUtils.initialized = true;
        MeasurementPreferences prefs = config.preferences;
        if (prefs.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        prefs.initializePreferences();
        ((MeasurementConfig) prefs.host).onComponentInitialized();
        prefs.initialized = true;
        AppMetadata metadataCheck = config.appMetadata;
        if (metadataCheck.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        metadataCheck.initializeMetadata();
        ((MeasurementConfig) metadataCheck.host).onComponentInitialized();
        metadataCheck.initialized = true;
        MeasurementLogger logger = config.logger;
        MeasurementConfig.ensureInitialized(logger);
        // The value is logged as the measurement version with the fixed message text.
        Long version = 106000L;
        MeasurementTimer timerLog = logger.info;
        timerLog.logValue(version, "App measurement initialized, version");
        MeasurementConfig.ensureInitialized(logger);
        timerLog.log("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
        String appId = metadata.getAppPackage();
        // Debug-mode hints are logged only when no app id override is configured; which hint
        // appears depends on whether the package is the current debug app.
        if (TextUtils.isEmpty(config.appIdOverride)) {
            if (eventUtils.isDebugApp(appId, config.settings.debugAppProperty)) {
                MeasurementConfig.ensureInitialized(logger);
                timerLog.log("Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.");
            } else {
                MeasurementConfig.ensureInitialized(logger);
                timerLog.log("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app " + appId);
            }
        }
        MeasurementConfig.ensureInitialized(logger);
        logger.debug.log("Debug-level message logging enabled");
        // A mismatch between expected and actually initialized component counts is only logged as
        // an error; startup continues regardless.
        int expectedComponents = config.expectedComponentCount;
        AtomicInteger initializedComponents = config.initializedComponentCount;
        if (expectedComponents != initializedComponents.get()) {
            MeasurementConfig.ensureInitialized(logger);
            Integer expected = config.expectedComponentCount;
            Integer initialized = initializedComponents.get();
            logger.error.logValues(expected, initialized, "Not all components initialized");
        }
        // Marked as started before the second phase, which reads consent and preferences through
        // the same config.
        config.started = true;
        MeasurementConfig config1 = (MeasurementConfig) this.owner;
        // Launch parameters from the payload; they may be null, and every bundle-based consent
        // path below checks for that before reading the bundle.
        com.google.android.gms.internal.measurement.h1_2 params = ((DrawableResources) this.payload).parameters;
        MatchItemViewHolder holder1 = config1.worker;
        MeasurementConfig.ensureInitialized(holder1);
        holder1.ensureOnWorker();
        fa_2.a();
        ConfigFlag flagTriggers = MeasurementFlags.TRIGGERS_ENABLED;
        MeasurementSettings flags = config1.settings;
        // The trigger receiver is registered only when this flag is on and the trigger mode reads
        // exactly 1.
        boolean triggersEnabled = flags.isEnabled(null, flagTriggers);
        EventUtils eventUtils1 = config1.eventUtils;
        if (triggersEnabled) {
            MeasurementConfig.ensureSetUp(eventUtils1);
            eventUtils1.ensureOnWorker();
            if (eventUtils1.getTriggerMode() == 1L) {
                eventUtils1.ensureOnWorker();
                IntentFilter filter = new IntentFilter();
                filter.addAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
                MeasurementConfig config4 = (MeasurementConfig) eventUtils1.host;
                zzp receiver = new zzp(config4);
                Context context = eventUtils1.getContext();
                Object lock = ContextColors.lock;
                int sdk = Build.VERSION.SDK_INT;
                // Receiver registration is chosen by SDK level: 33 and up and 26 up to 32 go
                // through the compat registrars with flag value 2, and anything older uses the
                // plain four-argument registerReceiver with no flags.
                if (sdk >= 33) {
                    Api33ReceiverRegistrar.registerReceiver(context, receiver, filter, null, null, 2);
                } else if (sdk >= 26) {
                    Api26ReceiverRegistrar.registerReceiver(context, receiver, filter, null, null, 2);
                } else {
                    context.registerReceiver(receiver, filter, null, null);
                }
                eventUtils1.getLogger().debug.log("Registered app receiver");
            }
        }
        MeasurementPreferences prefs1 = config1.preferences;
        MeasurementConfig.ensureSetUp(prefs1);
        // Starts as the stored consent; it is replaced only if a higher-precedence default is
        // resolved below, and in every path it ends up passed to setConsent.
        ConsentCache consentCache = prefs1.getConsent();
        // Manifest defaults for ad storage and analytics storage; either may come back
        // UNINITIALIZED when the manifest does not set it.
        ConsentStatus adStorage = flags.getConsentDefault("google_analytics_default_allow_ad_storage", false);
        ConsentStatus analyticsStorage = flags.getConsentDefault("google_analytics_default_allow_analytics_storage", false);
        ConsentStatus unset = ConsentStatus.UNINITIALIZED;
        ConsentType analyticsType = ConsentType.ANALYTICS_STORAGE;
        long consentTime = config1.creationTime;
        MeasurementFrontend consentStore = config1.frontend;
        ConsentCache consentResult;
        consentResolved: {
            // The manifest defaults are used (else branch) only when at least one of them is set
            // and source -10 has precedence over the stored consent_source, which reads as 100
            // when absent. If both defaults are UNINITIALIZED the condition is true whatever the
            // stored source, so the manifest branch is skipped.
            if (adStorage == unset && analyticsStorage == unset || !ConsentCache.hasPrecedence(-10, prefs1.getPreferences().getInt("consent_source", 100))) {
                noConsentOverride: {
                    // With a GMP app id and a stored source among the listed values, an empty
                    // source -10 consent is applied with the flag false and no result is carried
                    // forward.
                    if (!TextUtils.isEmpty(config1.getAppMetadata().getGmpAppId())) {
                        int status = consentCache.source;
                        if (status == 0 || status == 30 || status == 10 || status == 30 || status == 30 || status == 40) {
                            MeasurementConfig.ensureStarted(consentStore);
                            consentStore.applyConsent(new ConsentCache(-10), consentTime, false);
                            break noConsentOverride;
                        }
                    }
                    // Without a GMP app id, consent can instead come from the launch parameters'
                    // bundle, provided source 30 outranks the stored source.
                    if (TextUtils.isEmpty(config1.getAppMetadata().getGmpAppId()) && params != null) {
                        Bundle extras = params.w;
                        if (extras != null && ConsentCache.hasPrecedence(30, prefs1.getPreferences().getInt("consent_source", 100))) {
                            consentResult = ConsentCache.fromBundle(30, extras);
                            // Scans the parsed statuses for any that are set. If all are
                            // UNINITIALIZED the loop exits to the null result; the first set one
                            // stops the loop and keeps the bundle consent. For example, ad storage
                            // UNINITIALIZED and analytics storage granted stops on the second
                            // entry and keeps it.
                            Iterator iterator = consentResult.statuses.values().iterator();
                            do {
                                if (!iterator.hasNext()) {
                                    break noConsentOverride;
                                }
                            } while ((ConsentStatus) iterator.next() == unset);
                            break consentResolved;
                        }
                    }
                }
                // Reached from every path that did not resolve a new consent, so nothing extra is
                // applied and the stored consent stays in consentCache.
                consentResult = null;
            } else {
                // Builds source -10 consent from both manifest defaults, including one that may
                // still be UNINITIALIZED.
                EnumMap map = new EnumMap(ConsentType.class);
                map.put(ConsentType.AD_STORAGE, adStorage);
                map.put(analyticsType, analyticsStorage);
                consentResult = new ConsentCache(map, -10);
            }
        }
        // A resolved consent is applied with the flag true and also becomes the value handed to
        // setConsent.
        if (consentResult != null) {
            MeasurementConfig.ensureStarted(consentStore);
            consentStore.applyConsent(consentResult, consentTime, true);
            consentCache = consentResult;
        }
        MeasurementConfig.ensureStarted(consentStore);
        consentStore.setConsent(consentCache);
        prefs1.ensureOnWorker();
        // Source of the stored DMA settings; a missing key passes null to parse, and the resulting
        // source drives the three-way choice below.
        int dmaSource = DmaConsent.parse(prefs1.getPreferences().getString("dma_consent_settings", null)).source;
        // The ad personalization default is only logged here; it is not applied in this method.
        ConsentStatus personalization = flags.getConsentDefault("google_analytics_default_allow_ad_personalization_signals", true);
        MeasurementLogger logger1 = config1.logger;
        if (personalization != unset) {
            MeasurementConfig.ensureInitialized(logger1);
            logger1.verbose.logValue(personalization, "Default ad personalization consent from Manifest");
        }
        ConsentStatus userData = flags.getConsentDefault("google_analytics_default_allow_ad_user_data", true);
        // The ad user data default is applied with source -10 only when the manifest sets it and
        // -10 outranks the stored DMA source.
        if (userData != unset && ConsentCache.hasPrecedence(-10, dmaSource)) {
            MeasurementConfig.ensureStarted(consentStore);
            EnumMap map = new EnumMap(ConsentType.class);
            map.put(ConsentType.AD_USER_DATA, userData);
            consentStore.applyDmaConsent(new DmaConsent(map, -10, null, null), true);
        } else if (!TextUtils.isEmpty(config1.getAppMetadata().getGmpAppId()) && (dmaSource == 0 || dmaSource == 30)) {
            MeasurementConfig.ensureStarted(consentStore);
            consentStore.applyDmaConsent(new DmaConsent((Boolean) null, -10, (Boolean) null, (String) null), true);
        } else {
            // Same pattern as the storage consent above: bundle DMA consent with source 30 is
            // applied only when at least one of its statuses is set.
            dmaFromParams: {
                if (TextUtils.isEmpty(config1.getAppMetadata().getGmpAppId()) && params != null) {
                    Bundle extras = params.w;
                    if (extras != null && ConsentCache.hasPrecedence(30, dmaSource)) {
                        DmaConsent entry = DmaConsent.fromBundle(30, extras);
                        Iterator iterator = entry.statuses.values().iterator();
                        do {
                            if (!iterator.hasNext()) {
                                break dmaFromParams;
                            }
                        } while ((ConsentStatus) iterator.next() == unset);
                        MeasurementConfig.ensureStarted(consentStore);
                        consentStore.applyDmaConsent(entry, true);
                    }
                }
            }
            if (TextUtils.isEmpty(config1.getAppMetadata().getGmpAppId()) && params != null) {
                Bundle extras = params.w;
                // The personalized ads property is set from the bundle only when no ad
                // personalization value is stored yet, so an existing stored value is never
                // overwritten here.
                if (extras != null && prefs1.adPersonalization.get() == null) {
                    Boolean adsAllowed = DmaConsent.personalizedAdsFromBundle(extras);
                    if (adsAllowed != null) {
                        MeasurementConfig.ensureStarted(consentStore);
                        String value = adsAllowed.toString();
                        String origin = params.i;
                        ((Clock) consentStore.getClock()).getClass();
                        consentStore.setUserProperty(origin, "allow_personalized_ads", value, false, System.currentTimeMillis());
                    }
                }
            }
        }
        Boolean tcfEnabled = flags.getBooleanMetadata("google_analytics_tcf_data_enabled");
        // TCF handling is on by default: a missing metadata entry (null) enables it, and only an
        // explicit false turns it off.
        if (tcfEnabled == null || tcfEnabled) {
            MeasurementConfig.ensureInitialized(logger1);
            logger1.debug.log("TCF client enabled.");
            MeasurementConfig.ensureStarted(consentStore);
            consentStore.ensureOnWorker();
            consentStore.getLogger().debug.log("Register tcfPrefChangeListener.");
            // The listener and its scheduled task are created once and reused; registration itself
            // happens on every call.
            if (consentStore.tcfListener == null) {
                MeasurementConfig config6 = (MeasurementConfig) consentStore.host;
                consentStore.tcfTask = new ScheduledTask(consentStore, config6, 1);
                consentStore.tcfListener = new k5_2(consentStore, 1);
            }
            consentStore.getMeasurementPreferences().getDefaultPreferences().registerOnSharedPreferenceChangeListener(consentStore.tcfListener);
            MeasurementConfig.ensureStarted(consentStore);
            // Current TCF data is applied immediately rather than waiting for the first preference
            // change.
            consentStore.applyTcfData();
        }
        LongPreference firstOpen = prefs1.firstOpenTime;
        // First open time is written only once, while it still reads zero, using the config's
        // creation time; later launches keep the first value.
        if (firstOpen.get() == 0) {
            MeasurementConfig.ensureInitialized(logger1);
            Long time = consentTime;
            logger1.verbose.logValue(time, "Persisting first open");
            firstOpen.set(consentTime);
        }
        MeasurementConfig.ensureStarted(consentStore);
        ConsentMigration lifecycle = consentStore.consentMigration;
        // Pending consent is cleared only when migration is both enabled and pending.
        if (lifecycle.isEnabled()) {
            if (lifecycle.isPending()) {
                MeasurementPreferences prefs3 = lifecycle.config.preferences;
                MeasurementConfig.ensureSetUp(prefs3);
                prefs3.pendingConsent.set(null);
            }
        }
        collection: {
            // When uploading is not possible, only diagnostics run, and only if measurement is
            // enabled; collection is not started in this branch.
            if (!config1.canUpload()) {
                if (config1.isEnabled()) {
                    MeasurementConfig.ensureSetUp(eventUtils1);
                    if (!eventUtils1.hasPermission("android.permission.INTERNET")) {
                        MeasurementConfig.ensureInitialized(logger1);
                        logger1.error.log("App is missing INTERNET permission");
                    }
                    if (!eventUtils1.hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
                        MeasurementConfig.ensureInitialized(logger1);
                        logger1.error.log("App is missing ACCESS_NETWORK_STATE permission");
                    }
                    Context appContext = config1.context;
                    // Receiver and service registration checks are skipped for instant apps and in
                    // library mode.
                    if (!AppUser.from(appContext).isInstantApp() && !flags.isLibraryMode()) {
                        if (!EventUtils.isReceiverEnabled(appContext)) {
                            MeasurementConfig.ensureInitialized(logger1);
                            logger1.error.log("AppMeasurementReceiver not registered/enabled");
                        }
                        if (!EventUtils.isServiceEnabled(appContext)) {
                            MeasurementConfig.ensureInitialized(logger1);
                            logger1.error.log("AppMeasurementService not registered/enabled");
                        }
                    }
                    MeasurementConfig.ensureInitialized(logger1);
                    logger1.error.log("Uploading is not possible. App measurement disabled");
                }
            } else {
                boolean empty = TextUtils.isEmpty(config1.getAppMetadata().getGmpAppId());
                AppStrings consentFlag = prefs1.instanceId;
                // Skipped entirely when there is neither a GMP app id nor an AdMob app id, so no
                // ids are stored or compared.
                appIdUpdate: {
                    if (empty) {
                        AppMetadata metadataStore = config1.getAppMetadata();
                        metadataStore.ensureActive();
                        if (TextUtils.isEmpty(metadataStore.admobAppId)) {
                            break appIdUpdate;
                        }
                    }
                    config1.ensureMetadata();
                    String appIdNow = config1.getAppMetadata().getGmpAppId();
                    prefs1.ensureOnWorker();
                    String storedGmpId = prefs1.getPreferences().getString("gmp_app_id", null);
                    AppMetadata metadataStore2 = config1.getAppMetadata();
                    metadataStore2.ensureActive();
                    String appIdAdmob = metadataStore2.admobAppId;
                    prefs1.ensureOnWorker();
                    // Compares current GMP and AdMob ids with the stored ones; a change wipes the
                    // per-app state so data under the old id is not carried over.
                    if (EventUtils.hasAppIdChanged(appIdNow, storedGmpId, appIdAdmob, prefs1.getPreferences().getString("admob_app_id", null))) {
                        MeasurementConfig.ensureInitialized(logger1);
                        logger1.info.log("Rechecking which service to use due to a GMP App Id change");
                        prefs1.ensureOnWorker();
                        prefs1.ensureOnWorker();
                        Boolean measurementEnabled;
                        // The measurement_enabled setting is read before the clear and written
                        // back afterwards, so it is the one stored preference that survives an id
                        // change; for example, a stored false is still false after the wipe.
                        if (prefs1.getPreferences().contains("measurement_enabled")) {
                            measurementEnabled = prefs1.getPreferences().getBoolean("measurement_enabled", true);
                        } else {
                            measurementEnabled = null;
                        }
                        SharedPreferences.Editor editor = prefs1.getPreferences().edit();
                        editor.clear();
                        editor.apply();
                        if (measurementEnabled != null) {
                            prefs1.ensureOnWorker();
                            SharedPreferences.Editor editor2 = prefs1.getPreferences().edit();
                            editor2.putBoolean("measurement_enabled", measurementEnabled);
                            editor2.apply();
                        }
                        // After the preferences wipe, the event store and service client data are
                        // reset, first open time restarts at creation time and the instance id is
                        // cleared.
                        MeasurementConfig.ensureStarted(config1.eventStore);
                        config1.eventStore.reset();
                        config1.serviceClient.resetData();
                        config1.serviceClient.reconnect();
                        firstOpen.set(consentTime);
                        consentFlag.set(null);
                    }
                    // Current ids are stored on every pass through this block, changed or not, so
                    // the next launch compares against them.
                    String gmpIdNow = config1.getAppMetadata().getGmpAppId();
                    prefs1.ensureOnWorker();
                    SharedPreferences.Editor editor = prefs1.getPreferences().edit();
                    editor.putString("gmp_app_id", gmpIdNow);
                    editor.apply();
                    AppMetadata metadataStore4 = config1.getAppMetadata();
                    metadataStore4.ensureActive();
                    String admobIdNow = metadataStore4.admobAppId;
                    prefs1.ensureOnWorker();
                    SharedPreferences.Editor editor2 = prefs1.getPreferences().edit();
                    editor2.putString("admob_app_id", admobIdNow);
                    editor2.apply();
                }
                // Without granted analytics storage consent the instance id is cleared before
                // being handed to the frontend.
                if (!prefs1.getConsent().isGranted(analyticsType)) {
                    consentFlag.set(null);
                }
                MeasurementConfig.ensureStarted(consentStore);
                consentStore.setInstanceId(consentFlag.get());
                MeasurementConfig.ensureSetUp(eventUtils1);
                // Only probes whether the remote config class is on the classpath; when it is not,
                // any stored feature rollouts are cleared with a warning.
                try {
                    eventUtils1.getContext().getClassLoader().loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
                } catch (ClassNotFoundException e) {
                    AppStrings remoteFlag = prefs1.featureRollouts;
                    if (!TextUtils.isEmpty(remoteFlag.get())) {
                        MeasurementConfig.ensureInitialized(logger1);
                        logger1.warning.log("Remote config removed with active feature rollouts");
                        remoteFlag.set(null);
                    }
                }
                // Collection stops here when neither app id is set.
                if (TextUtils.isEmpty(config1.getAppMetadata().getGmpAppId())) {
                    AppMetadata metadataStore3 = config1.getAppMetadata();
                    metadataStore3.ensureActive();
                    if (TextUtils.isEmpty(metadataStore3.admobAppId)) {
                        break collection;
                    }
                }
                boolean isDeveloperMode = config1.isEnabled();
                SharedPreferences prefsCache = prefs1.sharedPreferences;
                // Deferred collection is stored from the enabled state only when no value is
                // stored yet and settings do not already defer collection.
                if ((prefsCache == null || !prefsCache.contains("deferred_analytics_collection")) && !flags.isCollectionDeferred()) {
                    prefs1.setDeferredCollection(!isDeveloperMode);
                }
                if (isDeveloperMode) {
                    MeasurementConfig.ensureStarted(consentStore);
                    consentStore.onMeasurementEnabled();
                }
                // Starts the host tracker, fetches the instance id and sends an app record with
                // the stored event parameters to the service.
                MeasurementHost host = config1.measurementHost;
                MeasurementConfig.ensureStarted(host);
                host.tracker.start();
                config1.getServiceClient().fetchInstanceId(new AtomicReference<>());
                ContestTimerListener timerListener = config1.getServiceClient();
                Bundle bundle = prefs1.eventParameters.read();
                timerListener.ensureOnWorker();
                timerListener.ensureActive();
                LobbyBannersCallback banners = timerListener.createAppRecord(false);
                timerListener.runOnService(new android.support.v4.media.f_2(timerListener, banners, bundle, 23));
            }
        }
        fa_2.a();
        // Second trigger check; when the mode is 1 the frontend task runs on its own new thread,
        // not on the worker.
        if (flags.isEnabled(null, MeasurementFlags.TRIGGERS_ENABLED)) {
            MeasurementConfig.ensureSetUp(eventUtils1);
            eventUtils1.ensureOnWorker();
            if (eventUtils1.getTriggerMode() == 1) {
                MeasurementConfig.ensureStarted(consentStore);
                FrontendTask runnable = new FrontendTask(consentStore, 0);
                new Thread(runnable).start();
            }
        }
        // Set last, after every other startup step has returned.
        prefs1.startupFlag.set(true);
    }

    /**
     * Delivers the completed task to the entry's OnCompleteListener while holding the monitor of
     * the entry's target; a null listener means nothing is delivered. The listener runs while that
     * lock is held.
     */
    private final void notifyComplete() {
        synchronized (((TaskListenerEntry) this.owner).target) {
            Object listener;
            Object listenerCopy = listener = ((TaskListenerEntry) this.owner).listener;
            if (((OnCompleteListener) listenerCopy) != null) {
                ((OnCompleteListener) listenerCopy).onComplete((Task) this.payload);
            }
        }
    }

    /**
     * Same locking pattern as notifyComplete, passing the task's exception to the failure
     * callback. checkNotNull requires the task to carry an exception.
     */
    private final void notifyFailure() {
        synchronized (((TaskListenerEntry) this.owner).target) {
            Object listener;
            Object listenerCopy = listener = ((TaskListenerEntry) this.owner).listener;
            if (((FailureCallback) listenerCopy) != null) {
                FailureCallback failureListener = (FailureCallback) listenerCopy;
                Exception exception = ((Task) this.payload).getException();
                Checks.checkNotNull(exception);
                failureListener.onFailure(exception);
            }
        }
    }

    /**
     * Same locking pattern, passing the task's result to the success callback; getResult is read
     * inside the lock.
     */
    private final void notifySuccess() {
        synchronized (((TaskListenerEntry) this.owner).target) {
            Object listener;
            Object listenerCopy = listener = ((TaskListenerEntry) this.owner).listener;
            if (((SuccessCallback) listenerCopy) != null) {
                ((SuccessCallback) listenerCopy).onSuccess(((Task) this.payload).getResult());
            }
        }
    }

    /**
     * Delivers the payload to the dispatcher's completion listener under the dispatcher's lock,
     * skipping delivery when the listener is null.
     */
    private final void deliverResult() {
        synchronized (((ListenerDispatcher) this.owner).lock) {
            Object dispatcher;
            Object dispatcherCopy = dispatcher = this.owner;
            if (((CompletionListener) ((ListenerDispatcher) dispatcherCopy).listener) != null) {
                ((CompletionListener) ((ListenerDispatcher) dispatcherCopy).listener).onComplete((AnalyticsProperties) this.payload);
            }
        }
    }

    /**
     * Switches on code; every case returns on its own, so at most one job runs per call.
     */
    @Override
    public final void run() {
        int code = this.code;
        // Constant false used as the else value in the boolean expressions below.
        boolean defaultFlag = false;
        // Stays null unless case 2 obtains an accessor from the sign-in result.
        AccountAccessor accountAccessor = null;
        switch (code) {
            case 0:
                timeoutRequest();
                return;
            case 1:
                {
                    ServiceBinding client = (ServiceBinding) this.owner;
                    // The connection is looked up by API key at run time; if it has already been
                    // removed, the result is dropped.
                    ClientConnection pending = (ClientConnection) client.manager.clients.get(client.apiKey);
                    if (pending != null) {
                        if (((ConnectionStatus) this.payload).isSuccess()) {
                            ServiceBinding client1 = (ServiceBinding) this.owner;
                            // accountReady and the saved accessor are also used by case 2;
                            // whichever of the two cases runs second is the one that calls
                            // getRemoteService.
                            client1.accountReady = true;
                            // A client that needs sign-in connects only once an accessor has been
                            // saved; otherwise it connects at once with no accessor.
                            if (client1.apiClient.requiresSignIn()) {
                                ServiceBinding client2 = (ServiceBinding) this.owner;
                                if (client2.accountReady) {
                                    AccountAccessor savedAccessor = client2.accountAccessor;
                                    if (savedAccessor != null) {
                                        client2.apiClient.getRemoteService(savedAccessor, client2.scopes);
                                    }
                                }
                            } else {
                                try {
                                    ApiClient apiClient = ((ServiceBinding) this.owner).apiClient;
                                    apiClient.getRemoteService(null, apiClient.getScopes());
                                } catch (SecurityException e) {
                                    Log.e("GoogleApiManager", "Failed to get service from broker. ", e);
                                    ((ServiceBinding) this.owner).apiClient.disconnect("Failed to get service from broker.");
                                    pending.onConnectionFailed(new ConnectionStatus(10), null);
                                }
                            }
                        } else {
                            pending.onConnectionFailed((ConnectionStatus) this.payload, null);
                        }
                    }
                    return;
                }
            case 2:
                {
                    SignInHandler client = (SignInHandler) this.owner;
                    SignInResult signIn = (SignInResult) this.payload;
                    SignInOptionsBuilder signInFlag = SignInHandler.defaultBuilder;
                    ConnectionStatus signInResult = signIn.status;
                    // Both the sign-in status and the resolved account status must succeed; a
                    // resolve failure is reported, the sign-in client is disconnected and the case
                    // returns early.
                    if (signInResult.isSuccess()) {
                        AccountResolution resolved = signIn.resolveAccount;
                        Checks.checkNotNull(resolved);
                        ConnectionStatus resolvedResult = resolved.status;
                        if (!resolvedResult.isSuccess()) {
                            String resultText = String.valueOf(resolvedResult);
                            Exception exception = new Exception();
                            Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(resultText), exception);
                            client.callbacks.onFailure(resolvedResult);
                            client.signInClient.disconnect();
                            return;
                        }
                        ServiceBinding manager = client.callbacks;
                        IBinder binder = resolved.accessorBinder;
                        // Uses the local interface when the binder lives in this process;
                        // otherwise wraps the binder in a proxy.
                        if (binder != null) {
                            int accessorFlag = AccountAccessorStub.stubMarker;
                            IInterface accessor = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                            if (accessor instanceof AccountAccessor) {
                                accountAccessor = (AccountAccessor) accessor;
                            } else {
                                accountAccessor = new AccountAccessorProxy(binder, "com.google.android.gms.common.internal.IAccountAccessor", 3);
                            }
                        }
                        manager.getClass();
                        Set scopes;
                        // Saves accessor and scopes for case 1 and connects now only if the
                        // connection side has already marked the account ready.
                        if (accountAccessor != null && (scopes = client.scopes) != null) {
                            manager.accountAccessor = accountAccessor;
                            manager.scopes = scopes;
                            if (manager.accountReady) {
                                manager.apiClient.getRemoteService(accountAccessor, scopes);
                            }
                        } else {
                            Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                            // A null accessor or null scopes is reported as a failure with status
                            // code 4.
                            manager.onFailure(new ConnectionStatus(4));
                        }
                    } else {
                        client.callbacks.onFailure(signInResult);
                    }
                    // Reached after success and after a plain sign-in failure; the early
                    // resolve-failure path disconnects on its own.
                    client.signInClient.disconnect();
                    return;
                }
            case 3:
                // Does nothing unless the callback has been started.
                if (((ErrorResolutionCallback) this.owner).started) {
                    ConnectionStatus result = ((FailedConnection) this.payload).status;
                    // A failure with a resolution is handed to GoogleApiActivity through request
                    // code 1, carrying the pending intent and the failing client id, with
                    // notify_manager false.
                    if (result.hasResolution()) {
                        LifecycleCallback lifecycle = (ErrorResolutionCallback) this.owner;
                        FragmentHost starter = lifecycle.a;
                        Activity activity = lifecycle.b();
                        PendingIntent pendingIntent = result.resolution;
                        Checks.checkNotNull(pendingIntent);
                        int clientId = ((FailedConnection) this.payload).clientId;
                        int gacFlag = GoogleApiActivity.b;
                        Intent intent = new Intent(activity, GoogleApiActivity.class);
                        intent.putExtra("pending_intent", pendingIntent);
                        intent.putExtra("failing_client_id", clientId);
                        intent.putExtra("notify_manager", false);
                        starter.startActivityForResult(intent, 1);
                    } else {
                        ErrorResolutionCallback lifecycle = (ErrorResolutionCallback) this.owner;
                        Activity activity = lifecycle.b();
                        int errorCode = result.errorCode;
                        // Without a resolution, an error dialog is shown if the availability
                        // helper can build a resolution intent for the code.
                        if (lifecycle.availability.getErrorResolutionIntent(errorCode, activity, null) != null) {
                            ErrorResolutionCallback lifecycle1 = (ErrorResolutionCallback) this.owner;
                            Activity activity1 = lifecycle1.b();
                            FragmentHost starter = lifecycle1.a;
                            int errorCode6 = result.errorCode;
                            ErrorResolutionCallback lifecycle2 = (ErrorResolutionCallback) this.owner;
                            lifecycle1.availability.showErrorDialog(activity1, starter, errorCode6, lifecycle2);
                        } else if (result.errorCode == 18) {
                            ErrorResolutionCallback lifecycle1 = (ErrorResolutionCallback) this.owner;
                            AvailabilityHelper helper = lifecycle1.availability;
                            Activity activity1 = lifecycle1.b();
                            helper.getClass();
                            ProgressBar bar = new ProgressBar(activity1, null, android.R.attr.progressBarStyleLarge);
                            bar.setIndeterminate(true);
                            bar.setVisibility(View.VISIBLE);
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity1);
                            builder.setView(bar);
                            builder.setMessage(ErrorMessages.getMessage(activity1, 18));
                            builder.setPositiveButton("", null);
                            AlertDialog dialog = builder.create();
                            AvailabilityHelper.showDialog(activity1, dialog, "GooglePlayServicesUpdatingDialog", lifecycle1);
                            ErrorResolutionCallback lifecycle2 = (ErrorResolutionCallback) this.owner;
                            Context applicationContext = lifecycle2.b().getApplicationContext();
                            DialogDismisser callback = new DialogDismisser(this, dialog);
                            lifecycle2.availability.getClass();
                            AvailabilityHelper.registerUpdateReceiver(applicationContext, callback);
                        } else {
                            // All other failures clear the pending failure and pass the status and
                            // the client id to the unresolved-failure handler.
                            ErrorResolutionCallback lifecycle1 = (ErrorResolutionCallback) this.owner;
                            int errorCode2 = ((FailedConnection) this.payload).clientId;
                            lifecycle1.pendingFailure.set(null);
                            lifecycle1.onUnresolvedFailure(result, errorCode2);
                        }
                    }
                }
                return;
            case 4:
                {
                    ((ComponentHost) this.payload).ensureReady();
                    // Called on the main thread, the task re-posts itself to the host's worker and
                    // returns, so the work below only ever runs off the main thread.
                    if (ThreadChecks.isMainThread()) {
                        ((ComponentHost) this.payload).getWorker().post(this);
                    } else {
                        // Runs the delayed work only if scheduledAt was nonzero, and clears it
                        // first. For example, with scheduledAt 5000 it is set to 0 and execute
                        // runs; with 0 nothing runs.
                        boolean wasSet = ((DelayedRunner) this.owner).scheduledAt != 0 ? true : defaultFlag;
                        ((DelayedRunner) this.owner).scheduledAt = 0L;
                        if (wasSet) {
                            ((DelayedRunner) this.owner).execute();
                        }
                    }
                    return;
                }
            case 5:
                initializeMeasurement();
                return;
            case 6:
                ((StoreBinder) this.owner).manager.ensureSetUp();
                // A null property value clears the user property for the app; any other value
                // applies it. Either way, an app with no record is left untouched.
                if (((UserPropertyUpdate) this.payload).property.getValue() == null) {
                    UploadManager store = ((StoreBinder) this.owner).manager;
                    UserPropertyUpdate entry = (UserPropertyUpdate) this.payload;
                    store.getClass();
                    String appId = entry.appId;
                    Checks.checkNotNull(appId);
                    LobbyBannersCallback record = store.getAppRecord(appId);
                    if (record != null) {
                        store.clearProperty(entry, record);
                    }
                } else {
                    UploadManager store = ((StoreBinder) this.owner).manager;
                    UserPropertyUpdate entry = (UserPropertyUpdate) this.payload;
                    store.getClass();
                    String appId = entry.appId;
                    Checks.checkNotNull(appId);
                    LobbyBannersCallback record = store.getAppRecord(appId);
                    if (record != null) {
                        store.applyProperty(entry, record);
                    }
                }
                return;
            case 7:
                {
                    MeasurementFrontend measurement = (MeasurementFrontend) this.payload;
                    List filters = (List) this.owner;
                    measurement.ensureOnWorker();
                    // Below API 30 the trigger records are ignored entirely.
                    if (Build.VERSION.SDK_INT >= 30) {
                        SparseArray array = measurement.getMeasurementPreferences().getTriggerTimestamps();
                        Iterator iterator = filters.iterator();
                        while (iterator.hasNext()) {
                            TriggerRecord filter = (TriggerRecord) iterator.next();
                            // A record is queued when its key has no stored timestamp or the
                            // stored one is strictly older. For example, stored 100 and record 150
                            // is queued; record 100 is not.
                            if (!array.contains(filter.key) || ((Long) array.get(filter.key)).longValue() < filter.timestamp) {
                                measurement.getPendingTriggers().add(filter);
                            }
                        }
                        measurement.processTriggers();
                    }
                    return;
                }
            case 8:
                {
                    ContestActions measurement = (MeasurementFrontend) this.payload;
                    String value = (String) this.owner;
                    AppMetadata metadata = measurement.getAppMetadata();
                    String oldValue = metadata.userKey;
                    // Identity is reset only when a previous key existed and differs. For example,
                    // null to "a" keeps identity, "a" to "b" resets it, and "a" to "a" keeps it.
                    boolean changed = oldValue != null && !oldValue.equals(value) ? true : defaultFlag;
                    metadata.userKey = value;
                    if (changed) {
                        measurement.getAppMetadata().resetIdentity();
                    }
                    return;
                }
            case 9:
                {
                    SessionManager measurement = ((MeasurementFrontend) this.owner).getSessionManager();
                    Long sessionId;
                    // A session id is returned only with analytics storage consent, an unexpired
                    // session and a nonzero stored id; in every other case the payload receives
                    // null.
                    if (!measurement.getMeasurementPreferences().getConsent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                        measurement.getLogger().notice.log("Analytics storage consent denied; will not get session id");
                        sessionId = null;
                    } else {
                        MeasurementPreferences prefs = measurement.getMeasurementPreferences();
                        ((Clock) measurement.getClock()).getClass();
                        if (!prefs.isSessionExpired(System.currentTimeMillis()) && measurement.getMeasurementPreferences().sessionId.get() != 0) {
                            sessionId = measurement.getMeasurementPreferences().sessionId.get();
                        } else {
                            sessionId = null;
                        }
                    }
                    if (sessionId != null) {
                        EventUtils events = ((MeasurementConfig) ((MeasurementFrontend) this.owner).host).eventUtils;
                        MeasurementConfig.ensureSetUp(events);
                        events.sendSessionId((com.google.android.gms.internal.measurement.a1_2) this.payload, sessionId);
                    } else {
                        try {
                            if (false) {
                                throw (RemoteException) null;
                            }
                            ((com.google.android.gms.internal.measurement.a1_2) this.payload).f3(null);
                        } catch (RemoteException e) {
                            MeasurementLogger logger = ((MeasurementConfig) ((MeasurementFrontend) this.owner).host).logger;
                            MeasurementConfig.ensureInitialized(logger);
                            // A RemoteException while delivering the null result is logged, not
                            // rethrown.
                            logger.error.logValue(e, "getSessionId failed with exception");
                        }
                    }
                    return;
                }
            case 10:
                ((MeasurementFrontend) this.owner).setMeasurementEnabled((Boolean) this.payload, true);
                return;
            case 11:
                {
                    MeasurementPreferences prefs = ((MeasurementFrontend) this.owner).getMeasurementPreferences();
                    DmaConsent entry = (DmaConsent) this.payload;
                    prefs.ensureOnWorker();
                    prefs.ensureOnWorker();
                    // The stored settings are parsed even when absent, since parse accepts the
                    // null default.
                    DmaConsent stored = DmaConsent.parse(prefs.getPreferences().getString("dma_consent_settings", null));
                    // The new entry is saved only when its source outranks the stored one;
                    // otherwise it is logged and dropped.
                    if (ConsentCache.hasPrecedence(entry.source, stored.source)) {
                        SharedPreferences.Editor editor = prefs.getPreferences().edit();
                        editor.putString("dma_consent_settings", entry.serialized);
                        editor.apply();
                        MeasurementLogger logger = ((MeasurementFrontend) this.owner).getLogger();
                        DmaConsent entry4 = (DmaConsent) this.payload;
                        logger.verbose.logValue(entry4, "Setting DMA consent(FE)");
                        ContestTimerListener timer = ((MeasurementFrontend) this.owner).getServiceClient();
                        timer.ensureOnWorker();
                        timer.ensureActive();
                        // A local client, or a remote service at version 241200 or higher, gets
                        // the update as a service task; an older remote service is restarted
                        // instead.
                        if (!timer.usesRemoteService() || timer.getEventUtils().getServiceVersion() >= 241200) {
                            ContestTimerListener timer3 = ((MeasurementFrontend) this.owner).getServiceClient();
                            timer3.ensureOnWorker();
                            timer3.ensureActive();
                            timer3.runOnService(new ServiceTask(timer3, 1));
                        } else {
                            ((MeasurementFrontend) this.owner).getServiceClient().restart(false);
                        }
                    } else {
                        MeasurementLogger logger = ((MeasurementFrontend) this.owner).getLogger();
                        Integer source = ((DmaConsent) this.payload).source;
                        logger.info.logValue(source, "Lower precedence consent source ignored, proposed source");
                    }
                    return;
                }
            case 12:
                {
                    MeasurementFrontend measurement = ((AppMeasurementDynamiteService) this.owner).a.frontend;
                    MeasurementConfig.ensureStarted(measurement);
                    b5_2 interceptor = (b5_2) this.payload;
                    measurement.ensureOnWorker();
                    measurement.ensureActive();
                    // An interceptor can be set only once. Setting null, or the same instance
                    // again, always passes, while a different one while another is set fails the
                    // state check. For example, A then A passes and A then B throws.
                    if (interceptor != null) {
                        b5_2 current = measurement.eventInterceptor;
                        if (interceptor != current) {
                            Checks.checkState("EventInterceptor already set.", current == null ? true : defaultFlag);
                        }
                    }
                    measurement.eventInterceptor = interceptor;
                    return;
                }
            case 13:
                {
                    Object owner = this.owner;
                    ContestTimerListener timer = (ContestTimerListener) owner;
                    MeasurementService service = timer.service;
                    // Without a bound service the screen update is only logged as an error.
                    if (service == null) {
                        timer.getLogger().error.log("Failed to send current screen to service");
                    } else {
                        try {
                            if (false) {
                                throw (RemoteException) null;
                            }
                            Object screen = this.payload;
                            // A null screen sends id 0 with null name and class, along with the
                            // package name.
                            if (((ScreenInfo) screen) == null) {
                                service.setCurrentScreen(0L, null, null, ((ContestTimerListener) this.owner).getContext().getPackageName());
                            } else {
                                service.setCurrentScreen(((ScreenInfo) screen).screenId, ((ScreenInfo) screen).screenName, ((ScreenInfo) screen).screenClass, ((ContestTimerListener) this.owner).getContext().getPackageName());
                            }
                            ((ContestTimerListener) this.owner).onServiceUsed();
                        } catch (RemoteException e) {
                            ((ContestTimerListener) this.owner).getLogger().error.logValue(e, "Failed to send current screen to the service");
                        }
                    }
                    return;
                }
            case 14:
                {
                    ContestTimerListener timer = ((ServiceConnectionHandler) this.owner).client;
                    ComponentName name = (ComponentName) this.payload;
                    timer.ensureOnWorker();
                    // Handles a disconnect only while a service is held, so repeated disconnect
                    // notices after the first do nothing.
                    if (timer.service != null) {
                        timer.service = null;
                        timer.getLogger().verbose.logValue(name, "Disconnected from device MeasurementService");
                        timer.ensureOnWorker();
                        timer.reconnect();
                    }
                    return;
                }
            case 15:
                {
                    ((UploadManager) this.payload).ensureSetUp();
                    UploadManager store = (UploadManager) this.payload;
                    Runnable task = (Runnable) this.owner;
                    store.getWorker().ensureOnWorker();
                    // The pending list is created on first use; the task is then appended and the
                    // whole list is processed.
                    if (store.pendingTasks == null) {
                        store.pendingTasks = new ArrayList<>();
                    }
                    store.pendingTasks.add(task);
                    ((UploadManager) this.payload).processPendingTasks();
                    return;
                }
            case 16:
                {
                    UploadManager store = (UploadManager) this.owner;
                    store.getWorker().ensureOnWorker();
                    // Creates and initializes the upload components in a fixed order on the
                    // worker. The settings provider must already be non-null before it is copied
                    // into the settings.
                    store.connection = new UploadConnection(store);
                    MeasurementDatabase stage = new MeasurementDatabase(store);
                    stage.initialize();
                    store.database = stage;
                    MeasurementSettings config = store.getSettings();
                    SettingsProvider appInfo = store.settingsProvider;
                    Checks.checkNotNull(appInfo);
                    config.provider = appInfo;
                    UploadPreferences helper3 = new UploadPreferences(store);
                    helper3.initialize();
                    store.uploadPreferences = helper3;
                    UploadUtilities helper4 = new UploadUtilities(store);
                    helper4.initialize();
                    store.utilities = helper4;
                    UploadSessions promotions = new UploadSessions(store);
                    promotions.initialize();
                    store.sessions = promotions;
                    UploadQueue helper5 = new UploadQueue(store);
                    helper5.initialize();
                    store.queue = helper5;
                    store.receiver = new UploadReceiver(store);
                    // A component count mismatch is only logged; startup still completes and
                    // started is set.
                    if (store.expectedComponentCount != store.initializedComponentCount) {
                        MeasurementLogger logger = store.getLogger();
                        Integer expected = store.expectedComponentCount;
                        Integer initialized = store.initializedComponentCount;
                        logger.error.logValues(expected, initialized, "Not all upload components initialized");
                    }
                    store.started = true;
                    UploadManager store1 = (UploadManager) this.owner;
                    store1.getWorker().ensureOnWorker();
                    MeasurementDatabase stage1 = store1.database;
                    UploadManager.checkComponent(stage1);
                    stage1.cleanUp();
                    MeasurementDatabase stage2 = store1.database;
                    UploadManager.checkComponent(stage2);
                    stage2.ensureOnWorker();
                    stage2.checkStarted();
                    if (stage2.isAvailable()) {
                        ConfigFlag triggerFlag = MeasurementFlags.TRIGGER_URI_MAX_AGE;
                        // Stale trigger URIs are deleted only when the max age flag is nonzero.
                        if (((Long) triggerFlag.get(null)).longValue() != 0) {
                            SQLiteDatabase database = stage2.getDatabase();
                            ((Clock) stage2.getClock()).getClass();
                            // Uses the absolute difference from now, so rows too far in the past
                            // or the future are deleted. For example, now 10000 with max age 3000
                            // deletes rows at 6000 and at 14000 and keeps one at 8000.
                            int delete = database.delete("trigger_uris", "abs(timestamp_millis - ?) > cast(? as integer)", new String[]{String.valueOf(System.currentTimeMillis()), String.valueOf(triggerFlag.get(null))});
                            if (delete > 0) {
                                MeasurementLogger logger = stage2.getLogger();
                                Integer deleted = delete;
                                logger.verbose.logValue(deleted, "Deleted stale trigger uris. rowsDeleted");
                            }
                        }
                    }
                    // The first run time is written only while it still reads zero.
                    if (store1.uploadPreferences.firstRunTime.get() == 0) {
                        LongPreference firstOpen = store1.uploadPreferences.firstRunTime;
                        ((Clock) store1.getClock()).getClass();
                        firstOpen.set(System.currentTimeMillis());
                    }
                    store1.onStarted();
                    return;
                }
            case 17:
                // When the check on the antecedent task is true, the derived task is marked
                // canceled and the continuation never runs.
                if (((Task) this.payload).l()) {
                    ((ContinuationEntry) this.owner).resultTask.setCanceled();
                } else {
                    Object result;
                    try {
                        result = ((ContinuationEntry) this.owner).continuation.apply((Task) this.payload);
                    } catch (RuntimeExecutionException e) {
                        // A RuntimeExecutionException is unwrapped when its cause is an Exception;
                        // any other cause, such as an Error, keeps the wrapper as the failure.
                        if (e.getCause() instanceof Exception) {
                            ((ContinuationEntry) this.owner).resultTask.setException((Exception) e.getCause());
                            return;
                        }
                        ((ContinuationEntry) this.owner).resultTask.setException(e);
                        return;
                    } catch (Exception e) {
                        ((ContinuationEntry) this.owner).resultTask.setException(e);
                        return;
                    }
                    ((ContinuationEntry) this.owner).resultTask.setResult(result);
                }
                return;
            case 18:
                {
                    Task task;
                    try {
                        // The continuation must return a Task; a null return fails the entry with
                        // a NullPointerException.
                        task = (Task) ((ContinuationEntry) this.owner).continuation.apply((Task) this.payload);
                    } catch (RuntimeExecutionException e) {
                        if (e.getCause() instanceof Exception) {
                            ((ContinuationEntry) this.owner).resultTask.setException((Exception) e.getCause());
                            return;
                        }
                        ((ContinuationEntry) this.owner).resultTask.setException(e);
                        return;
                    } catch (Exception e) {
                        ((ContinuationEntry) this.owner).resultTask.setException(e);
                        return;
                    }
                    if (task == null) {
                        ((ContinuationEntry) this.owner).onFailure(new NullPointerException("Continuation returned null"));
                    } else {
                        ContinuationEntry owner = (ContinuationEntry) this.owner;
                        // The entry registers itself on the returned task through three calls on
                        // the shared executor, so the outcome of that task drives the entry.
                        LoyaltyFragment executor = ExecutorHolder.shared;
                        task.e(executor, owner);
                        task.c(executor, (ContinuationEntry) this.owner);
                        task.a(executor, (ContinuationEntry) this.owner);
                    }
                    return;
                }
            case 19:
                notifyComplete();
                return;
            case 20:
                notifyFailure();
                return;
            case 21:
                notifySuccess();
                return;
            case 22:
                {
                    Task task;
                    try {
                        // getResult is called inside the try, so a failure of the antecedent task
                        // also lands in the catch blocks below.
                        task = ((SuccessTransform) ((TaskListenerEntry) this.owner).target).then(((Task) this.payload).getResult());
                    } catch (RuntimeExecutionException e) {
                        if (e.getCause() instanceof Exception) {
                            ((TaskListenerEntry) this.owner).onFailure((Exception) e.getCause());
                            return;
                        }
                        ((TaskListenerEntry) this.owner).onFailure(e);
                        return;
                    } catch (CancellationException e) {
                        ((TaskListenerEntry) this.owner).onCanceled();
                        return;
                    } catch (Exception e) {
                        ((TaskListenerEntry) this.owner).onFailure(e);
                        return;
                    }
                    if (task == null) {
                        ((TaskListenerEntry) this.owner).onFailure(new NullPointerException("Continuation returned null"));
                    } else {
                        TaskListenerEntry owner = (TaskListenerEntry) this.owner;
                        LoyaltyFragment executor = ExecutorHolder.shared;
                        task.e(executor, owner);
                        task.c(executor, (TaskListenerEntry) this.owner);
                        task.a(executor, (TaskListenerEntry) this.owner);
                    }
                    return;
                }
            case 23:
                // Exceptions from call fail the task as they are; any other Throwable is wrapped
                // in a RuntimeException first.
                try {
                    ((ResultTask) this.payload).setResult(((Callable) this.owner).call());
                } catch (Exception e) {
                    ((ResultTask) this.payload).setException(e);
                } catch (Throwable e) {
                    ((ResultTask) this.payload).setException(new RuntimeException(e));
                }
                return;
            case 24:
                ((AssetPackController) this.payload).resume();
                return;
            case 25:
                {
                    AssetPackController extractor = (AssetPackController) this.payload;
                    Bundle bundle = (Bundle) this.owner;
                    SessionGuard guard = extractor.sessionGuard;
                    guard.getClass();
                    // The extractor loop starts only when the guarded update for this bundle
                    // returns true.
                    if (((Boolean) guard.runLocked(new b5_2(8, guard, bundle))).booleanValue()) {
                        ExtractorLoop loop = extractor.extractorLoop;
                        ValueProvider holder = loop.reporterProvider;
                        Object[] noArgs = new Object[0];
                        q9_2 logger = ExtractorLoop.logger;
                        logger.b(3, "Run extractor loop", noArgs);
                        AtomicBoolean looping = loop.looping;
                        // Only one drain runs at a time; a concurrent call logs and returns, and
                        // relies on the active loop to pick up the new tasks.
                        if (looping.compareAndSet(false, true)) {
                            // Drain the task queue until no task is left.
                            while (true) {
                                ExtractionTask task;
                                try {
                                    task = loop.taskSource.nextTask();
                                } catch (ExtractionException failure) {
                                    logger.d("Error while getting next extraction task: %s", failure.getMessage());
                                    // A failure with a nonnegative session id is reported and that
                                    // session is marked failed; task is then null, so any such
                                    // error ends this drain.
                                    int failedId = failure.sessionId;
                                    if (failedId >= 0) {
                                        ((PackStateReporter) ((CachedProvider) holder).get()).reportFailure(failedId);
                                        loop.markFailed(failedId, failure);
                                    }
                                    task = null;
                                }
                                if (task == null) {
                                    break;
                                }
                                // Each task goes to the handler for its type; an unknown type is
                                // only logged.
                                try {
                                    if (task instanceof ChunkExtractionTask) {
                                        loop.chunkExtractor.handle((ChunkExtractionTask) task);
                                    } else if (task instanceof SliceVerificationTask) {
                                        loop.sliceVerifier.handle((SliceVerificationTask) task);
                                    } else if (task instanceof SliceMergeTask) {
                                        loop.sliceMerger.handle((SliceMergeTask) task);
                                    } else if (task instanceof PatchTask) {
                                        loop.patcher.handle((PatchTask) task);
                                    } else if (task instanceof SessionCleanupTask) {
                                        loop.sessionCleaner.handle((SessionCleanupTask) task);
                                    } else {
                                        logger.d("Unknown task type: %s", task.getClass().getName());
                                    }
                                } catch (Exception e) {
                                    logger.d("Error during extraction task: %s", e.getMessage());
                                    ((PackStateReporter) ((CachedProvider) holder).get()).reportFailure(task.sessionId);
                                    loop.markFailed(task.sessionId, e);
                                }
                            }
                            // Cleared after the queue is drained so a later call can start a new
                            // loop.
                            looping.set(false);
                            return;
                        }
                        logger.b(5, "runLoop already looping; return", new Object[0]);
                    }
                    return;
                }
            case 26:
                {
                    BroadcastForwarder receiver = (BroadcastForwarder) this.payload;
                    Intent intent = (Intent) this.owner;
                    // Forwards the intent to the wrapped receiver with the stored context, on
                    // whatever thread runs this task.
                    receiver.target.onReceive(receiver.context, intent);
                    return;
                }
            case 27:
                try {
                    // Deletes verified-splits/<name>.apk for each name. For example, {"a", "b"}
                    // removes a.apk and b.apk. The first exception stops the remaining deletions
                    // and is logged.
                    for (String splitName : (Set<String>) this.payload) {
                        SplitStorage installer = ((SplitCleanup) this.owner).storage;
                        installer.getClass();
                        File file = new File(installer.getRootDir(), "verified-splits");
                        SplitStorage.ensureDirectory(file);
                        SplitStorage.deleteFile(SplitStorage.childFile(file, String.valueOf(splitName).concat(".apk")));
                    }
                } catch (Exception e) {
                    Log.e("CyneNex", "Failed to remove from cynenex storage split that is already installed", e);
                }
                return;
            case 28:
                // Same locking and null check as notifySuccess, but on the dispatcher's lock.
                deliverResult();
                return;
            default:
                // Any code outside 0 to 28 lands here and delivers the payload's value to a
                // ResultListener under the dispatcher's lock.
                synchronized (((ListenerDispatcher) this.owner).lock) {
                    Object dispatcher;
                    Object dispatcherCopy = dispatcher = this.owner;
                    if (((ResultListener) ((ListenerDispatcher) dispatcherCopy).listener) != null) {
                        ((ResultListener) ((ListenerDispatcher) dispatcherCopy).listener).onResult(((AnalyticsProperties) this.payload).getValue());
                    }
                }
                return;
        }
    }
}
