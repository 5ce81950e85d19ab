package appreview.commands;

import builders.CoroutineBuilders;

import androidx.fragment.app.FragmentActivity;

import fragments.Fragment;

import app.installation.LocalStorageResolver;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.CoroutineDispatcher;

import com.allevan.lorroren.commands.CommandInfo;

import app.schedule4.ValueFlowOperator;

import review.ReviewManager;

import scopes.AppCoroutineScope;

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
		AppCoroutineScope scope
	)
	{
		// The 1 is passed on to the parser base class unchanged.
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
		// Without a fragment attached to an activity there is nothing to host the review flow, so
		// nothing is launched.
		if ((fragment != null) && ((activity = fragment.getActivity()) != null))
		{
			// The review request runs asynchronously on the app scope, so this returns before any
			// review is shown.
			CoroutineBuilders.launch(scope, null, null, new ExecuteRequestReviewAction(this, activity, null), 3);

			// TRUE only means the request was started, not that a review was shown or completed.
			return new ValueFlowOperator(Boolean.TRUE, 2);
		}
		else
		{
			return new ValueFlowOperator(Boolean.FALSE, 2);
		}
	}

	static
	{
		Companion = new Companion();

		// Key under which this command is registered and looked up.
		KEY = new CommandInfo.Key("LorroRen.RequestAppReview");
	}
	
	public static final class Companion
	{
	}
}
