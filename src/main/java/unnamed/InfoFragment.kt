/*
 * Shows an info screen that lists app, Android, device, Firebase and OneSignal details and lets
 * the user move the app to another backend environment. onCreate injects the providers from the
 * application component. onActivityCreated then calls bindInfoViews, which builds the environment
 * spinner first and then fills each label/value TextView pair. Labels come from stringProvider,
 * and values come from constants, Build, FirebaseApp and OneSignal. Choosing a different
 * environment wipes the cache and preferences, stores the choice and closes the task's activities.
 * Tapping the Firebase or OneSignal row shares that value through a chooser.
 */
package unnamed

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.firebase.FirebaseApp
import com.onesignal.OneSignal
import com.tordavio.fantasy.R
import com.tordavio.fantasy.TordaVioApplication
import com.tordavio.fantasy.ResourceIds
import com.tordavio.fantasy.utils.AppFileUtils
import com.tordavio.fantasy.utils.DisplayUtils
import javax.inject.Inject

class InfoFragment : Fragment() {

    /**
     * Filled by injectDependencies. Most reads use safe calls, so a missing provider leaves the
     * text null instead of throwing.
     */
    @Inject
    @JvmField
    var stringProvider: StringProvider? = null

    /**
     * switchEnvironment dereferences this with !!, so it must be injected before an environment is
     * picked.
     */
    @Inject
    @JvmField
    var sessionManager: AppPreferences? = null

    @Inject
    @JvmField
    var configProvider: ConfigProvider? = null

    /**
     * The spinner sits inside the included ENVIRONMENT_SPINNER_LAYOUT view and is looked up in
     * setupEnvironmentSpinner.
     */
    private var environmentSpinner: Spinner? = null
    private var environmentAdapter: ArrayAdapter<String>? = null

    companion object {
        /**
         * Passes no arguments bundle; the fragment reads everything from injected objects and
         * system APIs.
         */
        fun create(): InfoFragment {
            return InfoFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs here so the providers exist before onActivityCreated reads them. The
        // fragment is already attached at this point, which the activity!! in injectDependencies
        // relies on.
        injectDependencies()
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_info, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Binding waits until here because every lookup goes through requireView(), which only
        // works after onCreateView has returned a view.
        bindInfoViews()
    }

    /**
     * Builds the environment list, shows the environment section and preselects the entry that
     * matches the current API host.
     */
    private fun setupEnvironmentSpinner() {

        val environments = ArrayList<String>()

        // The subject is fixed, so only the "prod" branch runs and the list ends up as prod then
        // do-staging.
        when ("prod") {
            "prod" -> {
                environments.add("prod")
            }
            "qa" -> {
                environments.add("qa")
            }
        }

        // do-staging is added after the switch, so it is always offered.
        environments.add("do-staging")

        requireView().findViewById<TextView>(ResourceIds.ENVIRONMENT_TEXT_VIEW).text =
                stringProvider?.getString("settings_info_environment_label")

        requireView().findViewById<TextView>(ResourceIds.ENVIRONMENT_TEXT_VIEW).visibility = View.VISIBLE
        requireView().findViewById<View>(ResourceIds.ENVIRONMENT_SPINNER_LAYOUT).visibility = View.VISIBLE
        requireView().findViewById<View>(ResourceIds.ENVIRONMENT_DIVIDER).visibility = View.VISIBLE
        environmentSpinner = requireView().findViewById<View>(ResourceIds.ENVIRONMENT_SPINNER_LAYOUT)
                .findViewById(R.id.form_generic_spinner)

        // Inside the reused spinner layout, its own divider is made INVISIBLE, which keeps its
        // space but hides the line.
        environmentSpinner!!.visibility = View.VISIBLE
        (requireView().findViewById<View>(ResourceIds.ENVIRONMENT_SPINNER_LAYOUT)
                .findViewById<View>(R.id.spinner_divider_view) as View).visibility = View.INVISIBLE

        environmentAdapter =
                ArrayAdapter<String>(requireContext(), R.layout.layout_settings_form_spinner, environments)
        environmentAdapter?.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        environmentSpinner?.setAdapter(environmentAdapter)

        // The listener captures this var and not a copy of it, so the assignment below is seen
        // when the listener later runs.
        var selected = 0
        environmentSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The comparison stops the initial setSelection from triggering a switch. Only a
                // position other than the one matched from the current host starts
                // switchEnvironment.
                if (selected != position) {
                    switchEnvironment(environmentAdapter?.getItem(position)!!)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        // The current environment is inferred from the prefix of the configured API URL's host.
        val uri = Uri.parse(configProvider?.getString("api.url"))

        // Example: with the list [prod, do-staging], a host starting with "do-staging" gives
        // selected = 1. If no prefix matches, selected stays 0.
        if (uri.host!!.startsWith("prod")) {
            selected = environmentAdapter?.getPosition("prod")!!
        } else if (uri.host!!.startsWith("qa")) {
            selected = environmentAdapter?.getPosition("qa")!!
        } else if (uri.host!!.startsWith("do-staging")) {
            selected = environmentAdapter?.getPosition("do-staging")!!
        }

        // This fires onItemSelected with position == selected, so no switch happens on setup.
        environmentSpinner!!.setSelection(selected)
    }

    /**
     * Resets local state for the new environment and closes the activities so the app restarts
     * cleanly.
     */
    private fun switchEnvironment(item: String) {
        try {
            // Any cache-clearing failure is only printed, so the preference reset below still
            // runs.
            AppFileUtils.INSTANCE.clearCache(requireContext())
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // clearAll must come before setEnvironment, or the newly stored environment would be
        // wiped.
        sessionManager!!.clearAll()
        sessionManager!!.setEnvironment(item)

        // finishAffinity closes this activity and the ones below it in the task that share its
        // affinity.
        activity?.finishAffinity()
    }

    private fun bindInfoViews() {

        // The spinner is set up before the rest of the screen is filled.
        setupEnvironmentSpinner()

        /** Application **/
        requireView().findViewById<TextView>(ResourceIds.APP_TITLE_TEXT_VIEW).text =
                stringProvider?.getString("settings_info_app_label")

        requireView().findViewById<TextView>(ResourceIds.APP_NAME_TEXT_VIEW).text =
                stringProvider?.getString("settings_info_app_name_label")
        requireView().findViewById<TextView>(ResourceIds.APP_NAME_VALUE_TEXT_VIEW).text =
                context?.getString(R.string.app_name)

        requireView().findViewById<TextView>(ResourceIds.APP_VERSION_NAME_TEXT_VIEW).text =
                stringProvider?.getString("settings_info_app_version_name_label")
        requireView().findViewById<TextView>(ResourceIds.APP_VERSION_NAME_VALUE_TEXT_VIEW).text =
                "5.10.23"

        requireView().findViewById<TextView>(ResourceIds.APP_VERSION_CODE_TEXT_VIEW).text =
                stringProvider?.getString("settings_info_app_version_code_label")
        requireView().findViewById<TextView>(ResourceIds.APP_VERSION_CODE_VALUE_TEXT_VIEW).text =
                19090.toString()

        requireView().findViewById<TextView>(ResourceIds.USER_ID_TEXT_VIEW).text =
                stringProvider?.getString("settings_info_user_id_label")
        // When there is no stored user, the view gets null text and shows nothing.
        requireView().findViewById<TextView>(ResourceIds.USER_ID_VALUE_TEXT_VIEW).text =
                sessionManager?.user?.id

        requireView().findViewById<TextView>(ResourceIds.APP_ID_TEXT).text =
                stringProvider?.getString("settings_info_app_id_label")
        requireView().findViewById<TextView>(ResourceIds.APP_ID_VALUE_TEXT).text = "com.tordavio.fantasy"

        /** Android **/
        requireView().findViewById<TextView>(ResourceIds.ANDROID_TITLE_TEXT_VIEW).text =
                stringProvider?.getString("settings_info_android_label")

        requireView().findViewById<TextView>(ResourceIds.ANDROID_VERSION_TEXT_VIEW).text =
                stringProvider?.getString("settings_info_android_version_label")
        requireView().findViewById<TextView>(ResourceIds.ANDROID_VERSION_VALUE_TEXT_VIEW).text =
                android.os.Build.VERSION.RELEASE

        requireView().findViewById<TextView>(ResourceIds.ANDROID_API_VERSION_TEXT_VIEW).text =
                stringProvider?.getString("settings_info_android_api_version_label")
        requireView().findViewById<TextView>(ResourceIds.ANDROID_API_VERSION_VALUE_TEXT_VIEW).text =
                android.os.Build.VERSION.SDK_INT.toString()

        /** Device**/
        requireView().findViewById<TextView>(ResourceIds.DEVICE_TITLE_TEXT_VIEW).text =
                stringProvider?.getString("settings_info_device_label")

        requireView().findViewById<TextView>(ResourceIds.DEVICE_MODEL_TEXT_VIEW).text =
                stringProvider?.getString("settings_info_device_model_label")
        requireView().findViewById<TextView>(ResourceIds.DEVICE_MODEL_VALUE_TEXT_VIEW).text =
                android.os.Build.MODEL

        requireView().findViewById<TextView>(ResourceIds.DEVICE_SCREEN_TEXT_VIEW).text =
                stringProvider?.getString("settings_info_device_screen_label")
        // Shows width then height joined by "x". For example, 1080 and 2340 become "1080x2340".
        requireView().findViewById<TextView>(ResourceIds.DEVICE_SCREEN_VALUE_TEXT_VIEW).text = DisplayUtils.getScreenWidth(
                context
        ).toString() + "x" + DisplayUtils.getScreenHeight(context).toString()

        /** Firebase **/
        requireView().findViewById<TextView>(ResourceIds.FIREBASE_TITLE_TEXT_VIEW).text =
                stringProvider?.getString("settings_info_firebase_label")

        requireView().findViewById<TextView>(ResourceIds.FIREBASE_ID_TEXT_VIEW).text =
                stringProvider?.getString("settings_info_firebase_id_label")
        // FirebaseApp.getInstance() returns the default app and throws if Firebase has not been
        // initialized.
        requireView().findViewById<TextView>(ResourceIds.FIREBASE_ID_VALUE_TEXT_VIEW).text =
                FirebaseApp.getInstance().options.applicationId

        // Firebase Id on clicked
        requireView().findViewById<LinearLayout>(ResourceIds.FIREBASE_ID_LAYOUT).setOnClickListener {
            // The value is read from the TextView at click time, so it shares whatever text is
            // displayed.
            sendText(requireView().findViewById<TextView>(ResourceIds.FIREBASE_ID_VALUE_TEXT_VIEW).text.toString(), "Firebase Id")
        }

        /** One Signal **/
        requireView().findViewById<TextView>(ResourceIds.ONE_SIGNAL_TITLE_TEXT_VIEW).text =
                stringProvider?.getString("settings_info_one_signal_label")

        requireView().findViewById<TextView>(ResourceIds.ONE_SIGNAL_PLAYER_ID_TEXT_VIEW).text =
                stringProvider?.getString("settings_info_one_signal_player_id_label")
        // getDeviceState() may return null, and then the id view shows nothing.
        requireView().findViewById<TextView>(ResourceIds.ONE_SIGNAL_PLAYER_ID_VALUE_TEXT_VIEW).text =
                OneSignal.getDeviceState()?.userId

        // OneSignal Id on clicked
        requireView().findViewById<LinearLayout>(ResourceIds.ONE_SIGNAL_PLAYER_ID_LAYOUT).setOnClickListener {
            sendText(requireView().findViewById<TextView>(ResourceIds.ONE_SIGNAL_PLAYER_ID_VALUE_TEXT_VIEW).text.toString(), "One Signal Id")
        }
    }

    /**
     * Sends plain text through ACTION_SEND. createChooser shows the title over the share picker,
     * so the user picks the target app each time.
     */
    private fun sendText(text: String, title: String) {
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.putExtra(Intent.EXTRA_TEXT, text)
        sendIntent.type = "text/plain"
        startActivity(Intent.createChooser(sendIntent, title))
    }

    fun injectDependencies() {
        (activity!!.application as TordaVioApplication).appComponent.inject(this)
    }

    /**
     * The injected references are dropped before the superclass is destroyed; configProvider is
     * left as is.
     */
    override fun onDestroy() {
        stringProvider = null
        sessionManager = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
