/*
 * Holds four composable lambdas that are created once and shared. Three of them each draw a single
 * icon, and one renders the reimbursement screen content with an action handler that does nothing.
 * Each lambda is a stateless singleton class wrapped by composableLambdaInstance under its own
 * integer key in a static field, and a public getter hands out that field. On invocation, each
 * lambda first checks whether it may skip, opens a trace section only while tracing runs, emits
 * its content, and then closes the trace.
 */
package com.ralvivel.consumer.flexben.presentation.reimbursement.discover;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.ralvivel.consumer.composables.icon.NotificationNewsIconKt;
import com.ralvivel.consumer.composables.icon.ReceiptStoreIconKt;
import com.ralvivel.consumer.composables.icon.StoresCategoriesIconKt;
import com.ralvivel.consumer.flexben.presentation.reimbursement.discover.models.ReimbursementDiscoverAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletonsReimbursementDiscoverScreenKt {
    public static final ComposableSingletonsReimbursementDiscoverScreenKt INSTANCE = new ComposableSingletonsReimbursementDiscoverScreenKt();

    /**
     * Built once at class load, so every caller of the matching getter gets the same wrapped
     * instance and the lambda identity stays stable across recompositions.
     */
    private static Function2<Composer, Integer, Unit> storeCategoriesIconLambda = (Function2) ComposableLambdaKt.composableLambdaInstance(691269674,
            false, StoreCategoriesIconLambda.INSTANCE);
    private static Function2<Composer, Integer, Unit> receiptStoreIconLambda = (Function2) ComposableLambdaKt.composableLambdaInstance(2041026643,
            false, ReceiptStoreIconLambda.INSTANCE);
    private static Function2<Composer, Integer, Unit> notificationNewsIconLambda = (Function2) ComposableLambdaKt.composableLambdaInstance(1613756914,
            false, NotificationNewsIconLambda.INSTANCE);
    private static Function2<Composer, Integer, Unit> screenContentLambda = (Function2) ComposableLambdaKt.composableLambdaInstance(-45711657,
            false, ScreenContentLambda.INSTANCE);

    /**
     * Each getter returns one static field unchanged, and the key in its name matches the key the
     * field was created with.
     */
    public final Function2<Composer, Integer, Unit> getLambda$_45711657$flexben_prodHmsRelease() {
        return screenContentLambda;
    }

    public final Function2<Composer, Integer, Unit> getLambda$1613756914$flexben_prodHmsRelease() {
        return notificationNewsIconLambda;
    }

    public final Function2<Composer, Integer, Unit> getLambda$2041026643$flexben_prodHmsRelease() {
        return receiptStoreIconLambda;
    }

    public final Function2<Composer, Integer, Unit> getLambda$691269674$flexben_prodHmsRelease() {
        return storeCategoriesIconLambda;
    }
}

/**
 * Composes ReimbursementScreenContent with a remembered handler that discards every
 * ReimbursementDiscoverAction.
 */
final class ScreenContentLambda implements Function2 {
    public static final ScreenContentLambda INSTANCE = new ScreenContentLambda();

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        ComposerKt.sourceInformation(composer, "C211@8835L2,210@8786L61:ReimbursementDiscoverScreen.kt#nu1n4o");
        // Skips only when the low two bits of changed equal 2 and the composer allows skipping.
        // For example, changed = 2 gives 2 & 3 = 2 and keeps the earlier output, while changed = 3
        // gives 3 and runs the body. Returning before traceEventStart keeps trace starts and ends
        // paired.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // Trace events are emitted only while a trace is in progress, and the end at the bottom is
        // guarded by the same check so each start gets exactly one end.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-45711657, changed, -1,
                    "com.ralvivel.consumer.flexben.presentation.reimbursement.discover.ComposableSingletons$ReimbursementDiscoverScreenKt.lambda$-45711657.<anonymous> (ReimbursementDiscoverScreen.kt:210)");
        }
        // No-op action handler, remembered across recompositions
        composer.startReplaceGroup(1849434622);
        ComposerKt.sourceInformation(composer, "CC(remember):ReimbursementDiscoverScreen.kt#9igjgp");
        Object remembered = composer.rememberedValue();
        // On first composition the slot holds Composer.Companion.getEmpty(), so the handler is
        // created and stored once. Later passes read back that same instance, so
        // ReimbursementScreenContent receives an unchanged onAction.
        if (remembered == Composer.Companion.getEmpty()) {
            remembered = (Function1<ReimbursementDiscoverAction, Unit>) action -> Unit.INSTANCE;
            composer.updateRememberedValue(remembered);
        }
        Function1 onAction = (Function1) remembered;
        // Closes the group opened above before composing the content, so the remembered slot stays
        // inside its own replace group.
        composer.endReplaceGroup();
        ReimbursementDiscoverScreenKt.ReimbursementScreenContent(onAction, composer, 6);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}

/**
 * Draws the regular notification news icon and nothing else.
 */
final class NotificationNewsIconLambda implements Function2 {
    public static final NotificationNewsIconLambda INSTANCE = new NotificationNewsIconLambda();

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        ComposerKt.sourceInformation(composer, "C196@8395L29:ReimbursementDiscoverScreen.kt#nu1n4o");
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1613756914, changed, -1,
                    "com.ralvivel.consumer.flexben.presentation.reimbursement.discover.ComposableSingletons$ReimbursementDiscoverScreenKt.lambda$1613756914.<anonymous> (ReimbursementDiscoverScreen.kt:196)");
        }
        // Passes 0L and the trailing 1 exactly as the other two icon lambdas do, so the three
        // differ only in which icon function they call.
        NotificationNewsIconKt.RegularNotificationNewsIcon_Iv8Zu3U(0L, composer, 0, 1);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}

/**
 * Draws the regular receipt store icon and nothing else.
 */
final class ReceiptStoreIconLambda implements Function2 {
    public static final ReceiptStoreIconLambda INSTANCE = new ReceiptStoreIconLambda();

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        ComposerKt.sourceInformation(composer, "C186@7917L25:ReimbursementDiscoverScreen.kt#nu1n4o");
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2041026643, changed, -1,
                    "com.ralvivel.consumer.flexben.presentation.reimbursement.discover.ComposableSingletons$ReimbursementDiscoverScreenKt.lambda$2041026643.<anonymous> (ReimbursementDiscoverScreen.kt:186)");
        }
        ReceiptStoreIconKt.RegularReceiptStoreIcon_Iv8Zu3U(0L, composer, 0, 1);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}

/**
 * Draws the small store categories icon, the only Small variant among the three icon lambdas.
 */
final class StoreCategoriesIconLambda implements Function2 {
    public static final StoreCategoriesIconLambda INSTANCE = new StoreCategoriesIconLambda();

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        ComposerKt.sourceInformation(composer, "C176@7434L26:ReimbursementDiscoverScreen.kt#nu1n4o");
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(691269674, changed, -1,
                    "com.ralvivel.consumer.flexben.presentation.reimbursement.discover.ComposableSingletons$ReimbursementDiscoverScreenKt.lambda$691269674.<anonymous> (ReimbursementDiscoverScreen.kt:176)");
        }
        StoresCategoriesIconKt.SmallStoreCategoriesIcon_Iv8Zu3U(0L, composer, 0, 1);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
