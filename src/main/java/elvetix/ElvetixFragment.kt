/*
 * Hosts the check-in scanner and exposes the callbacks that the check-in flow drives. The layout
 * data and the view model come from the fragment's kept data and its factory. The scanner is
 * created in onCreateView and feeds each decoded code into checkInModuleId, and the flow then
 * calls onCheckInStarted, onCheckInSuccess or onCheckInFailure. onCreateView must run before
 * onResume and onPause, because both use the lateinit scanner.
 */
package elvetix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.ui.binding.ArgsViewModelFactory
import com.allevan.pelvalia.elvetix.ElvetixLayoutData
import com.budiyev.android.codescanner.CodeScanner
import com.budiyev.android.codescanner.DecodeCallback
import elvetix.databinding.FragmentElvetixBinding
import kotlinx.coroutines.launch
import localization.LocalizedStrings
import ui.keepLayoutData
import ui.keptLayoutData

/**
 * The Elvetix check-in screen: the camera scanner reads a module's code and checks the attendee in
 * there; a failure shows the error overlay before scanning resumes, a success opens the success
 * page when the layout data has one.
 */
class ElvetixFragment() : Fragment() {
    companion object {}

    /**
     * Android recreates fragments through the no-argument constructor, so the data is stored here
     * for the keptLayoutData delegate to read back rather than held in a field.
     */
    constructor(layoutData: ElvetixLayoutData) : this() {
        keepLayoutData(layoutData)
    }

    private val layoutData by keptLayoutData(ElvetixLayoutData.serializer())

    lateinit var binding: FragmentElvetixBinding

    lateinit var codeScanner: CodeScanner

    var cameraPermissionRequested = false

    private val viewModel: ElveTixFeature by viewModels { ArgsViewModelFactory() }

    fun presenter(): ElveTixFeature = viewModel

    fun layoutData(): ElvetixLayoutData = layoutData

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentElvetixBinding.inflate(inflater, container, false)
        codeScanner = CodeScanner(requireContext(), binding.scannerLayout.scannerView)
        // the error overlay's text, from the content (its key is guessed)
        binding.scannerLayout.errorTv.text = LocalizedStrings.localize(presenter().translator, "pelvalia.elvetix.scanner.error")
        codeScanner.setDecodeCallback(DecodeCallback { result ->
            lifecycleScope.launch { checkInModuleId(this@ElvetixFragment, result.text) }
        })
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launch { startCameraPreviewIfPossible(this@ElvetixFragment) }
    }

    override fun onPause() {
        // The scanner's resources are freed on every pause and the preview is started again from
        // onResume, so the camera is not held while the screen is in the background.
        codeScanner.releaseResources()
        super.onPause()
    }

    fun onCheckInStarted() {
        // Stopping the preview keeps new codes from starting a second check-in before this one
        // reports back.
        codeScanner.stopPreview()
    }

    fun onCheckInSuccess() {
        val successPage = layoutData.successPage
        if (successPage != null) {
            presenter().openSuccessPage(successPage, this)
        } else {
            // Without a success page the screen stays, so scanning resumes for the next code.
            codeScanner.startPreview()
        }
    }

    fun onCheckInFailure(e: Exception) {
        lifecycleScope.launch { errorFade(this@ElvetixFragment) }
    }
}
