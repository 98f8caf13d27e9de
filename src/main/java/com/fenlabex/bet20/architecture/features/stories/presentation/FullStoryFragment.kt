/*
 * Shows one story from a paged list full screen, one slide at a time, and moves between slides and
 * between stories. The story list and this page's position come from the arguments. The parent
 * FullStoryContainerFragment holds the shared ViewPager2, the current position, the close callback
 * and the web view. StoriesProgressView drives timing: its listener callbacks onNext, onPrev and
 * onComplete either move the slide counter kept in FullStoryViewModel or fake-drag the pager to
 * the next or previous story. Touch overlays pause, skip, reverse or close, and the slide button
 * opens a deep link or a web view through NavigationUtil.
 */
package com.fenlabex.bet20.architecture.features.stories.presentation

import android.os.Bundle
import android.os.SystemClock
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.utlis.NavigationUtil
import com.fenlabex.bet20.architecture.core.view.utils.ImageViewUtils
import com.fenlabex.bet20.architecture.core.view.utils.ListenersUtil
import com.fenlabex.bet20.architecture.features.home.presentation.HomeViewModel
import com.fenlabex.bet20.databinding.FragmentFullStoryBinding
import com.fenlabex.network.model.response.stories.StoriesDataModel.Slide
import com.fenlabex.network.model.response.stories.StoriesDataModel.Story
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.parametersOf

class FullStoryFragment : Fragment(), StoriesProgressView.StoriesListener, KoinComponent {

    private var _binding: FragmentFullStoryBinding? = null
    /**
     * Throws IllegalStateException if used before onCreateView or after onDestroy, because
     * _binding is null outside that span.
     */
    private val binding get() = checkNotNull(_binding)

    /**
     * Each page has its own view model instance, which holds the slide counter, the drag-settled
     * flag, the last click time and positionForClose, so the slide counter survives
     * onPause/onResume.
     */
    internal val model: FullStoryViewModel by viewModel()
    /**
     * Scoped to the activity; here it is only read to tell the deep-link handler whether the user
     * is remembered.
     */
    private val homeModel by sharedViewModel<HomeViewModel>()
    private var viewPager: ViewPager2? = null

    private var onPageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    private var parentContainerFragment: FullStoryContainerFragment? = null

    internal var stories: List<Story> = emptyList()
    internal var storiesProgressView: StoriesProgressView? = null
    private var story: Story? = null

    /**
     * Resolved lazily, so the nav host fragment is looked up on first use; that first use must
     * happen while the fragment is attached to its activity.
     */
    private val navigationUtil: NavigationUtil by inject { parametersOf((activity?.supportFragmentManager?.findFragmentById(R.id.navHostFragment))) }
    private val imageViewUtils: ImageViewUtils by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialization()
        setListenersViewPager()
    }

    private fun initialization() {
        val arguments = arguments
        // Precondition: the arguments must hold a serializable List<Story> under "story_list";
        // without it, the cast of null to a non-null List throws.
        stories = arguments?.getSerializable("story_list") as List<Story>
        // This fragment only works inside FullStoryContainerFragment; any other parent makes the
        // cast throw.
        parentContainerFragment = parentFragment as FullStoryContainerFragment
        // Creating a page writes its own position into the shared container state; onResume writes
        // it again later.
        parentContainerFragment?.position = arguments?.getInt("position")
        viewPager = parentContainerFragment?.viewPager
        checkNotNull(parentContainerFragment?.position)
        if(parentContainerFragment?.position != null)
            // The position must be a valid index into stories, from 0 to stories.size - 1.
            story = stories[checkNotNull(parentContainerFragment?.position)]
    }

    private fun setListenersViewPager() {
        // The callback is registered on the shared pager, so every live page receives the events
        // for every page change, not only its own.
        onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                parentContainerFragment?.position = position
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // A drag clears settled; reaching SETTLING sets it again and resumes a paused
                // progress bar. A drag that goes straight back to IDLE without SETTLING closes the
                // viewer, and wasAnimationClosed ensures only one page fires the close.
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    model.settled = false
                } else if (state == ViewPager2.SCROLL_STATE_SETTLING) {
                    model.settled = true
                    // checkNotNull throws if the progress view is not yet bound.
                    if (checkNotNull(storiesProgressView?.checkIsPaused())) {
                        storiesProgressView?.resume()
                    }
                } else if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    if (!model.settled && !checkNotNull(parentContainerFragment?.wasAnimationClosed)) {
                        parentContainerFragment?.wasAnimationClosed = true
                        parentContainerFragment?.onExitClick?.invoke()
                    }
                }
            }
        }
        viewPager?.registerOnPageChangeCallback(onPageChangeCallback!!)
    }

    @Suppress("DEPRECATION")
    private fun getCurrentDisplayWidth(): Float {
        val size = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(size)
        return size.widthPixels.toFloat()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentFullStoryBinding.inflate(inflater, container, false)
        storiesProgressView = binding.stories
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onClickCloseStory()
        binding.buttonEventStory.setOnClickListener {
            openEvent()
            storiesProgressView?.pause()
        }
        binding.buttonEventStory.setOnTouchListener(ListenersUtil.onTouch())
        // story is null only when initialization found no position.
        if (story != null)
            setStories(story!!)
        observe()
    }

    private fun observe() {
        // Only a non-null token triggers navigation to the password recovery screen.
        model.recoveryToken.observe(viewLifecycleOwner) { if (it != null) navigationUtil.navigateToForgotPassword(it) }
        // Destinations other than these two strings are ignored.
        model.navigationDestination.observe(viewLifecycleOwner) {
            when (it) {
                "LoginFragment" -> {
                    navigationUtil.navigateToLogin()
                }
                "PinFragment" -> {
                    navigationUtil.navigateToPin()
                }
            }
        }
    }

    private fun onClickCloseStory() {
        binding.viewCloseStory.setOnClickListener { animatingCloseStory() }
    }

    private fun animatingCloseStory() {
        parentContainerFragment?.onExitClick?.invoke()
    }

    private fun openEvent() {
        if (story != null && story!!.slides != null) {
            val list = story!!.slides!!
            // The slide is picked by model.counter. If the action URL matches a deep link, the
            // deep-link handler gets it; otherwise it opens in a web view with the token. A null
            // URL becomes the string "null" through toString.
            if (model.checkDeepLinksInPath(list[model.counter].actionUrl.toString())) {
                model.checkOnDeepLinks(requireActivity(), list[model.counter].actionUrl, homeModel.isUserRemembered())
            } else {
                openWebView(url = list[model.counter].actionUrl.toString(), title = list[model.counter].action.toString(), useToken = true)
            }
        }
    }

    /**
     * Debounces repeated opens by 700 ms. For example, if the last click was at 10,000 ms, a click
     * at 10,500 returns early (elapsed 500 ms) and a click at 10,800 goes through (elapsed 800
     * ms). A slash is appended to the URL, and the container's web view is shown before
     * navigating.
     */
    fun openWebView(url: String, title: String, type: String? = null, useToken: Boolean = false) {
        val currentClickTime = SystemClock.elapsedRealtime()
        val elapsedTime = currentClickTime - model.lastClickTime
        if (elapsedTime < 700L) {
            return
        }
        model.lastClickTime = SystemClock.elapsedRealtime()
        parentContainerFragment?.webViewStory?.visibility = View.VISIBLE
        navigationUtil.openWebView(url = url + "/", title = title, type = type, useToken = useToken, isStory = true, true)
    }

    override fun onResume() {
        super.onResume()
        val ownPosition = arguments?.getInt("position")
        if (ownPosition != null) {
            // The container position is restored from this page's own argument on resume, because
            // other pages may have changed it while this one was not visible.
            parentContainerFragment?.position = ownPosition
            story = stories[ownPosition]
        }
        // Restarts progress at the slide held in the view model, so returning to a page continues
        // from where it paused.
        storiesProgressView?.startStories(model.counter)
        // Takes a snapshot of this page's position; swipe-down closing and onCloseSwipeBottom rely
        // on it.
        model.positionForClose = checkNotNull(parentContainerFragment?.position)
        // Re-enables the input that fakeDragFragment disabled on the previous page.
        viewPager?.isUserInputEnabled = true
    }

    override fun onPause() {
        super.onPause()
        storiesProgressView?.destroyPrev()
    }

    private fun setStories(modelStory: Story) {
        modelStory.slides?.let {
            val totalStories = it.size
            storiesProgressView?.setStoriesCount(totalStories)
            // Each slide lasts 5000 ms.
            storiesProgressView?.setStoryDuration(5000L)
            storiesProgressView?.setStoriesListener(this)
            insertContentToStory(FullStoryContainerFragment.CURRENT)
            setListeners()
        }
    }

    // 0 moves to the next slide, 1 to the previous one, 2 shows the current one
    private fun insertContentToStory(method: Int) {
        when (method) {
            FullStoryContainerFragment.NEXT -> {
                // The counter must stay a valid index into slides, because setImage and
                // setContentToStory index with it directly.
                model.counter += 1
                setImage(model.counter)
            }
            FullStoryContainerFragment.PREVIOUS -> {
                model.counter -= 1
                setImage(model.counter)
            }
            FullStoryContainerFragment.CURRENT -> {
                setImage(model.counter)
            }
        }
        setContentToStory()
    }

    /**
     * The loading overlays are hidden only in the success callback, so they stay visible if the
     * image fails to load.
     */
    private fun setImage(counter: Int) {
        if (story != null && story!!.slides != null) {
            val imageUrl = story!!.slides!![counter].image
            imageViewUtils.loadPngOrSvgImage(url = imageUrl, imageView = binding.image, onSuccess = {
                binding.fullStoryLoading.visibility = View.GONE
                binding.bgFullStoryLoading.visibility = View.GONE
            })
        }
    }

    private fun setContentToStory() {
        if (story != null && story!!.slides != null) {
            binding.tagStory.text = story!!.slides!![model.counter].tag
            binding.titleStory.text = story!!.slides!![model.counter].title
            binding.descriptionStory.text = story!!.slides!![model.counter].text
            if (story != null && story!!.slides != null)
                checkButton(story!!.slides!![model.counter])
        }
    }

    private fun checkButton(slides: Slide?) {
        slides?.let {
            // A null or empty action hides the button; otherwise the action text becomes its
            // label.
            if (slides.action.isNullOrEmpty())
                binding.buttonEventStory.visibility = View.GONE
            else {
                binding.buttonEventStory.visibility = View.VISIBLE
                binding.buttonEventStory.text = slides.action
            }
        }
    }

    override fun onNext() {
        insertContentToStory(FullStoryContainerFragment.NEXT)
    }

    override fun onPrev() {
        // On the first slide, rewinding goes to the previous story, or closes if this is the first
        // story. For example, counter 0 at position 3 calls onPrevStory(3), which selects story 2;
        // at position 0 the viewer closes instead.
        if (model.counter - 1 < 0) {
            val list = stories
            parentContainerFragment?.position?.let { position ->
                if (position - 1 >= 0)
                    onPrevStory(position, list)
                else {
                    storiesProgressView?.destroyPrev()
                    onCloseSwipeBottom()
                }
            }
            return
        }
        insertContentToStory(FullStoryContainerFragment.PREVIOUS)
    }

    /**
     * After the last slide, the viewer moves to the next story or closes at the end. With 5
     * stories at position 4, 4 + 1 > 4 closes; at position 2, onNextStory(2) selects story 3.
     */
    override fun onComplete() {
        val list = stories
        parentContainerFragment?.position?.let { position ->
            if (position + 1 > list.size - 1)
                animatingCloseStory()
            else onNextStory(position, list)
        }
    }

    /**
     * Simulates a swipe of two thirds of the given distance, which for a 1080 px width is 720 px.
     * A positive value moves toward the previous page and a negative value toward the next. User
     * input stays off until the newly shown page's onResume turns it back on.
     */
    private fun fakeDragFragment(dragBy: Float) {
        viewPager?.isUserInputEnabled = false
        viewPager?.let {
            it.beginFakeDrag()
            it.fakeDragBy(dragBy / 1.5f)
            it.endFakeDrag()
        }
    }

    private fun onPrevStory(counter: Int, list: List<Story>) {
        story = list[counter - 1]
        parentContainerFragment?.position = counter - 1
        fakeDragFragment(getCurrentDisplayWidth())
    }

    private fun onNextStory(counter: Int, list: List<Story>) {
        story = list[counter + 1]
        parentContainerFragment?.position = counter + 1
        fakeDragFragment((-getCurrentDisplayWidth()))
    }

    private fun setListeners() {
        // Touch overlay for moving forward. A press pauses progress; a quick release skips to the
        // next slide; a swipe down closes unless positionForClose is the last story index.
        binding.skip.setOnTouchListener(object : OnSwipeTouchListener(requireContext()) {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        pressTime = System.currentTimeMillis()
                        actionDown()
                    }
                    MotionEvent.ACTION_UP -> {
                        val now = System.currentTimeMillis()
                        storiesProgressView?.resume()
                        // A tap only skips when it is released less than limit ms after the
                        // press; a long press just pauses and resumes the progress.
                        if (now - pressTime < limit) {
                            storiesProgressView?.skip()
                            pressTime = System.currentTimeMillis()
                        }
                    }
                }
                // Passing the event to the superclass lets it detect swipes, which is how
                // onSwipeBottom gets called.
                return super.onTouch(v, event)
            }

            override fun onSwipeBottom() {
                super.onSwipeBottom()
                if (model.positionForClose != stories.size - 1)
                    onCloseSwipeBottom()
            }
        })
        // Mirrors the skip overlay, but a quick tap reverses to the previous slide, and a swipe
        // down closes unless positionForClose is 0.
        binding.reverse.setOnTouchListener(object : OnSwipeTouchListener(requireContext()) {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        pressTime = System.currentTimeMillis()
                        actionDown()
                    }
                    MotionEvent.ACTION_UP -> {
                        val now = System.currentTimeMillis()
                        storiesProgressView?.resume()
                        if (now - pressTime < limit) {
                            storiesProgressView?.reverse()
                            pressTime = System.currentTimeMillis()
                        }
                    }
                }
                return super.onTouch(v, event)
            }

            override fun onSwipeBottom() {
                super.onSwipeBottom()
                if (model.positionForClose != 0)
                    onCloseSwipeBottom()
            }
        })
    }


    internal fun actionDown() {
        storiesProgressView?.pause()
    }

    internal fun onCloseSwipeBottom() {
        // Jumps the pager back to this page's recorded position without animation, then stops
        // progress and closes.
        viewPager?.setCurrentItem(model.positionForClose, false)
        storiesProgressView?.destroyPrev()
        animatingCloseStory()
    }

    /**
     * Unregisters from the shared pager so a destroyed page stops reacting to page events from the
     * other pages.
     */
    override fun onDestroy() {
        super.onDestroy()
        _binding = null
        storiesProgressView?.destroy()
        viewPager?.unregisterOnPageChangeCallback(onPageChangeCallback!!)
    }

    /**
     * Creates a new fragment carrying the given bundle, which must contain "story_list" and
     * "position" for initialization.
     */
    fun newInstance(bundle: Bundle?): FullStoryFragment {
        val f = FullStoryFragment()
        f.arguments = bundle
        return f
    }


}
