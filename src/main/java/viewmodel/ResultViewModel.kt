/*
 * Maps each language set through setInput via switchMap with ResultMapper, and exposes the
 * resulting string service result as outputLive.
 */
package viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import app.billing2.Language
import app.playback.ResultMapper
import app.result.ServiceResult

class ResultViewModel(application: Application) : AndroidViewModel(application) {
    private val input = MutableLiveData<Language>()
    private val output = input.switchMap(ResultMapper(application, 22))
    val outputLive: LiveData<ServiceResult<String>>
        get() = output

    /**
     * Uses setValue, so callers must be on the main thread.
     */
    fun setInput(language: Language?) {
        input.value = language
    }

}
