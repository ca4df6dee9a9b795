/*
 * Shows the results of one vote survey for an event, identified by the intent extras that
 * starterIntent writes. onCreate sets up the insets, subscribes to the view model's flows, asks
 * the view model to fetch the vote details, and then attaches the adapter. While the activity is
 * started, one flow fills in the question, the total and the adapter's vote total. A second flow
 * either hands the result list to the adapter or, for open votes, turns it into JSON and pushes it
 * into a bundled web page.
 */
package mx.com.lormetro.eventtoapp.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.webkit.WebViewAssetLoader
import androidx.webkit.WebViewClientCompat
import dev.chrisbanes.insetter.applyInsetter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import mx.com.lormetro.eventtoapp.data.viewmodel.VoteSurveysViewModel
import mx.com.lormetro.eventtoapp.databinding.ActivityVoteResultsBinding
import mx.com.lormetro.eventtoapp.ui.adapter.VoteResultsAdapter
import mx.com.lormetro.eventtoapp.ui.common.BaseLoadingActivity
import mx.com.lormetro.eventtoapp.util.lazyFast
import org.json.JSONArray
import org.json.JSONObject

class VoteResultsActivity : BaseLoadingActivity() {

    private lateinit var binding: ActivityVoteResultsBinding

    private val viewModel: VoteSurveysViewModel by viewModels()
    private lateinit var resultsAdapter: VoteResultsAdapter

    /**
     * A missing extra leaves the id at 0L; the keys must match the ones starterIntent writes.
     */
    private val eventId: Long by lazyFast {
        intent.extras?.getLong("event_id") ?: 0L
    }

    private val voteId: Long by lazyFast {
        intent.extras?.getLong("survey_id") ?: 0L
    }

    private val isOpenVote: Boolean by lazyFast {
        intent.extras?.getBoolean(EXTRA_IS_OPEN_VOTE) ?: false
    }

    /**
     * Gives BaseLoadingActivity the survey view model used by this screen.
     */
    override fun requireModel() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVoteResultsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.apply {
            // Moves the toolbar below the status bar and lifts the main content above the
            // navigation bar, so neither is drawn under system bars.
            toolbar.applyInsetter {
                type(statusBars = true) {
                    margin(top = true)
                }
            }
            main.applyInsetter {
                type(navigationBars = true) {
                    margin(bottom = true)
                }
            }
        }

        // Subscribing before the adapter is assigned works because the collectors only run once
        // the lifecycle reaches STARTED, which happens after onCreate returns.
        subscribeUi()

        binding.apply {
            toolbar.setNavigationOnClickListener { finish() }
            closeButton.setOnClickListener { finish() }
        }

        viewModel.fetchVoteDetails(this, eventId, voteId)
        resultsAdapter = VoteResultsAdapter(this)
        binding.results.adapter = resultsAdapter
    }

    private fun subscribeUi() {
        if (isOpenVote) {
            // Maps the /assets/ path on the loader's https domain to the app's assets folder, so
            // index.html loads without file or content access.
            val assetLoader = WebViewAssetLoader.Builder()
                .addPathHandler("/assets/", WebViewAssetLoader.AssetsPathHandler(this))
                .build()
            binding.webView.apply {
                visibility = View.VISIBLE
                settings.javaScriptEnabled = true
                settings.allowFileAccess = false
                settings.allowContentAccess = false
                webViewClient = LocalContentWebViewClient(assetLoader)
                loadUrl("https://appassets.androidplatform.net/assets/index.html")
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.getObservableVoteSurvey(this@VoteResultsActivity, eventId, voteId)
                        .collect {
                            it?.let {
                                binding.apply {
                                    questionDescription.setText(it.questionLabel)
                                    total.setText(it.totalVotes.toString())
                                }
                                // Converts the Long total to Int before passing it to the adapter.
                                resultsAdapter.totalVotes = it.totalVotes.toInt()
                            }
                        }
                }

                launch {
                    viewModel.getObservableVoteResults(this@VoteResultsActivity, eventId, voteId)
                        .collect { list ->
                            if (!isOpenVote) {
                                binding.results.visibility = View.VISIBLE
                                resultsAdapter.submitList(list)
                            } else {
                                // For an option "Yes" with 3 votes, this adds
                                // {"name":"Yes","label":"3","radius":3,"type":"keyword"}. label
                                // holds the count as text, and radius holds it as a number.
                                val json = JSONArray()
                                list.forEach {
                                    val label = it.label
                                    val total = it.total
                                    val data = JSONObject()
                                    data.put("name", label)
                                    data.put("label", total.toString())
                                    data.put("radius", total)
                                    data.put("type", "keyword")
                                    json.put(data)
                                }
                                // Suspends the collector for 250 ms before each push, so a newer
                                // list waits until this delay has finished.
                                delay(250)
                                // The JSON text is placed directly into the call as a JavaScript
                                // array argument, and the null callback ignores any result.
                                binding.webView.evaluateJavascript("updateData($json)", null)
                            }
                        }
                }
            }
        }
    }

    private class LocalContentWebViewClient(private val assetLoader: WebViewAssetLoader) :
        WebViewClientCompat() {

        override fun shouldInterceptRequest(
            view: WebView, request: WebResourceRequest
        ): WebResourceResponse? {
            // Returns null for URLs that the loader does not handle, which lets the WebView load
            // them in its usual way.
            return assetLoader.shouldInterceptRequest(request.url)
        }
    }

    companion object {
        private const val EXTRA_IS_OPEN_VOTE = "extra.IS_OPEN_VOTE"

        /**
         * Builds the intent whose three extras are read back by the lazy properties above.
         */
        fun starterIntent(
            context: Context,
            eventId: Long,
            surveyId: Long,
            isOpenVote: Boolean
        ) = Intent(context, VoteResultsActivity::class.java).apply {
            putExtra("event_id", eventId)
            putExtra("survey_id", surveyId)
            putExtra(EXTRA_IS_OPEN_VOTE, isOpenVote)
        }
    }
}
