package app.calrerel.login

import app.di.Services

class VerifyTokenAction(
    private val viewModel: CalrerelLoginViewModel,
    private val token: String,
    private val uid: String,
) {
    suspend operator fun invoke(): Boolean {
        val response = viewModel.repository.verifyToken(token, uid)

        // Session token and user id are written together only on success; a null response stores
        // nothing and returns false.
        if (response != null) {
            Services.calrerelStorage(viewModel.dependencies.container).sessionToken().update(response.data.session.token)
            Services.calrerelStorage(viewModel.dependencies.container).userId.update(response.data.userId)
        }

        return response != null
    }
}
