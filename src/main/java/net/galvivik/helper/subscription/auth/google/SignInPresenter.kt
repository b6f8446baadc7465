package net.galvivik.helper.subscription.auth.google

import android.content.Context
import com.example.savefromNew.R
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import moxy.MvpPresenter
import app.signin.SignInView
import subscription.FirestoreDataSource
import subscription.InvoiceStorage
import subscription.SubscriptionParamsStore
import subscription.SubscriptionStatusUseCase

class SignInPresenter(
	private val context: Context,
	private val authUseCase: FirestoreDataSource,
	private val tokenUseCase: SubscriptionStatusUseCase,
	private val accountUseCase: InvoiceStorage,
	private val signInTracker: SubscriptionParamsStore
) : MvpPresenter<SignInView>() {

	private var signInClient: GoogleSignInClient? = null

	override fun onDestroy() {
		signInClient?.signOut()
	}

	override fun onFirstViewAttach() {
		val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
			.requestIdToken(context.getString(R.string.firebase_client_id))
			.requestEmail()
			.build()
		signInClient = GoogleSignIn.getClient(context, gso)

		viewState.setLoading(false)
	}
}
