/*
 * A command that takes no parameters and asks for an in-app app review. When a fragment that is
 * attached to an activity is given, it launches ExecuteRequestReviewAction in its scope and
 * reports TRUE. Otherwise it launches nothing and reports FALSE. Both create paths end up in
 * createDefault.
 */
package appreview.commands;

import kotlinx.coroutines.BuildersKt;

import androidx.fragment.app.FragmentActivity;

import androidx.fragment.app.Fragment;

import app.installation.LocalStorageResolver;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.CoroutineDispatcher;

import com.allevan.lorroren.commands.CommandInfo;

import app.schedule4.ValueFlowOperator;

import com.google.android.play.core.review.ReviewManager;

import kotlinx.coroutines.CoroutineStart;

import app.commands.ParameterizedCommandParser;

public final class RequestAppReviewCommand extends ParameterizedCommandParser
{
	public static final Companion Companion;

	public static final CommandInfo.Key KEY;

	public final LocalStorageResolver context;
	
	public final CoroutineDispatcher dispatcher;

	public final ReviewManager reviewManager;

	public final CoroutineScope scope;

	public RequestAppReviewCommand
	(
		LocalStorageResolver context,
		CoroutineDispatcher dispatcher,
		ReviewManager reviewManager,
		CoroutineScope scope
	)
	{
		super(1);
		this.context = context;
		this.dispatcher = dispatcher;
		this.reviewManager = reviewManager;
		this.scope = scope;
	}

	@Override
	public final ValueFlowOperator createDefault(Fragment fragment)
	{
		FragmentActivity activity;
		// A null fragment and a fragment with no activity are both treated as unable to request a
		// review.
		if ((fragment != null) && ((activity = fragment.getActivity()) != null))
		{
			// The empty context adds nothing, so the coroutine runs with the scope's own context.
			BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ExecuteRequestReviewAction(this, activity, null));

			// TRUE only means the request was launched. The review itself may still fail later.
			return new ValueFlowOperator(Boolean.TRUE, 2);
		}
		else
		{
			// No coroutine is started on this path.
			return new ValueFlowOperator(Boolean.FALSE, 2);
		}
	}

	// The command takes no params (mode 1 always builds the default), so there is nothing to decode
	// and nothing to build from params.
	@Override
	public final model.SerializableModel parseParams(kotlinx.serialization.json.JsonElement jsonElement)
	{
		return null;
	}

	@Override
	public final ValueFlowOperator create(model.SerializableModel params, Fragment fragment)
	{
		// Any params are ignored, and creation depends only on the fragment.
		return createDefault(fragment);
	}

	static
	{
		Companion = new Companion();

		// This key string identifies this command.
		KEY = new CommandInfo.Key("LorroRen.RequestAppReview");
	}
	
	public static final class Companion
	{
	}
}
