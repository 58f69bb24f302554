/*
 * Runs one of several fixed actions on a single argument, picking the action by the integer code
 * given to the constructor. invoke casts its argument to whatever type the chosen branch needs.
 * Codes 0 to 21 feed a ServiceBinding's actions list and a component fetched by class from
 * ComponentLookup2 through ListUtils.addAction. Codes 22 to 25 read a theme config, build a
 * bracketed label, fire a click listener or start an animation. Code 28 and the remaining codes
 * fill in a DialogBuilder with a key, text and one button. Every branch except 22 and 23 returns
 * the shared EmptyResult instance.
 */
package app.purchase;

import android.content.Context;

import dralalio.launcher.R;

/**
 * One class serves every code, so the caller must pair each code with an argument of the matching
 * type; a mismatch makes the cast in invoke throw ClassCastException.
 */
public final class DialogActionHandler implements UnaryFunction {

    /**
     * Fixed at construction and used only by the switch in invoke; any value outside 0 to 28, such
     * as -1 or 99, falls to the default branch and is treated as a DialogBuilder request.
     */
    public final int action;

    public DialogActionHandler(int action) {
        this.action = action;
    }

    @Override
    public final Object invoke(Object value) {
        // Held once so that every branch run only for its side effect returns the same object,
        // which callers can compare against.
        EmptyResult result = EmptyResult.INSTANCE;

        switch (action) {
            // Cases 0 to 21 share one pattern: read the current actions, pass them with the
            // looked-up component to addAction, and store the returned value back in the field, so
            // the field holds whatever addAction returns and not the old reference.
            case 0:
                ((ServiceBinding) value).actions = ListUtils.addAction(
                        ((ServiceBinding) value).actions,
                        ComponentLookup2.get(ActionTypeA.class));
                return result;

            case 1:
                ((ServiceBinding) value).actions = ListUtils.addAction(
                        ((ServiceBinding) value).actions,
                        ComponentLookup2.get(AdditionalActionType.class));
                return result;

            case 2:
                ((ServiceBinding) value).actions = ListUtils.addAction(
                        ((ServiceBinding) value).actions,
                        ComponentLookup2.get(ActionTypeC.class));
                return result;

            case 3:
                ((ServiceBinding) value).actions = ListUtils.addAction(
                        ((ServiceBinding) value).actions,
                        ComponentLookup2.get(ActionTypeD.class));
                return result;

            case 4:
                ((ServiceBinding) value).actions = ListUtils.addAction(
                        ((ServiceBinding) value).actions,
                        ComponentLookup2.get(ActionTypeE.class));
                return result;

            case 5:
                ((ServiceBinding) value).actions = ListUtils.addAction(
                        ((ServiceBinding) value).actions,
                        ComponentLookup2.get(ActionTypeF.class));
                return result;

            case 6:
                ((ServiceBinding) value).actions = ListUtils.addAction(
                        ((ServiceBinding) value).actions,
                        ComponentLookup2.get(ActionTypeG.class));
                return result;

            case 7:
                ((ServiceBinding) value).actions = ListUtils.addAction(
                        ((ServiceBinding) value).actions,
                        ComponentLookup2.get(ActionTypeH.class));
                return result;

            case 8:
                ((ServiceBinding) value).actions = ListUtils.addAction(
                        ((ServiceBinding) value).actions,
                        ComponentLookup2.get(ActionTypeI.class));
                return result;

            case 9:
                ((ServiceBinding) value).actions = ListUtils.addAction(
                        ((ServiceBinding) value).actions,
                        ComponentLookup2.get(ActionTypeJ.class));
                return result;

            case 10:
                ((ServiceBinding) value).actions = ListUtils.addAction(
                        ((ServiceBinding) value).actions,
                        ComponentLookup2.get(ExtraActionType.class));
                return result;

            case 11:
                ((ServiceBinding) value).actions = ListUtils.addAction(
                        ((ServiceBinding) value).actions,
                        ComponentLookup2.get(ActionTypeL.class));
                return result;

            case 12:
                // The only list case that adds two components, so the binding is cast once and
                // reused for both calls.
                ServiceBinding sb = (ServiceBinding) value;
                sb.actions = ListUtils.addAction(
                        sb.actions, ComponentLookup2.get(PairedActionType.class));
                // Starts from the list returned by the previous call, so the PairedActionType
                // component is always passed before the ActionTypeN one; swapping the two
                // statements changes that order.
                sb.actions = ListUtils.addAction(
                        sb.actions, ComponentLookup2.get(ActionTypeN.class));
                return result;

            case 13:
                ((ServiceBinding) value).actions = ListUtils.addAction(
                        ((ServiceBinding) value).actions,
                        ComponentLookup2.get(ActionTypeO.class));
                return result;

            case 14:
                ((ServiceBinding) value).actions = ListUtils.addAction(
                        ((ServiceBinding) value).actions,
                        ComponentLookup2.get(ActionTypeP.class));
                return result;

            case 15:
                ((ServiceBinding) value).actions = ListUtils.addAction(
                        ((ServiceBinding) value).actions,
                        ComponentLookup2.get(ActionTypeQ.class));
                return result;

            case 16:
                ((ServiceBinding) value).actions = ListUtils.addAction(
                        ((ServiceBinding) value).actions,
                        ComponentLookup2.get(ActionTypeR.class));
                return result;

            case 17:
                ((ServiceBinding) value).actions = ListUtils.addAction(
                        ((ServiceBinding) value).actions,
                        ComponentLookup2.get(ActionTypeS.class));
                return result;

            case 18:
                ((ServiceBinding) value).actions = ListUtils.addAction(
                        ((ServiceBinding) value).actions,
                        ComponentLookup2.get(ActionTypeT.class));
                return result;

            case 19:
                ((ServiceBinding) value).actions = ListUtils.addAction(
                        ((ServiceBinding) value).actions,
                        ComponentLookup2.get(ActionTypeU.class));
                return result;

            case 20:
                ((ServiceBinding) value).actions = ListUtils.addAction(
                        ((ServiceBinding) value).actions,
                        ComponentLookup2.get(ActionTypeV.class));
                return result;

            case 21:
                ((ServiceBinding) value).actions = ListUtils.addAction(
                        ((ServiceBinding) value).actions,
                        ComponentLookup2.get(ActionTypeW.class));
                return result;

            case 22:
                // Needs two casts: value must be a ConfigHolder whose action field holds a
                // ThemeConfig, or this throws before config is read.
                return ((ThemeConfig) ((ConfigHolder) value).action).config;

            case 23: {
                ListItemState item = (ListItemState) value;

                // The builder already holds the bracket, first and a separator, so a first of 2
                // gives "[2, " before format receives second and the closing ')'; note the opening
                // and closing characters differ.
                return DialogLayoutHelper.format(
                        new StringBuilder("[")
                                .append(item.first)
                                .append(", "),
                        item.second,
                        ')'
                );
            }
            case 24: {
                ClickListener listener = ((ActionHolder) value).listener;
                // A holder with no listener is a quiet no-op that still returns the empty result.
                if (listener != null) {
                    listener.onClick();
                }
                return result;
            }

            case 25:
                ((AnimatedView) value).animate(0.1f, 3, 0);
                return result;

            case 26: {
                DialogBuilder builder = (DialogBuilder) value;
                // Each dialog branch sets the key first, then the text, then the button, all on
                // the same builder instance.
                DialogBuilder.setKey(builder, "niagara_button_not_configured");
                // Builds the body from a title resource and a summary resource, passing the
                // builder along; the trailing 6 is the same in this branch, in code 27 and in the
                // default branch.
                DialogBuilder.setBody(builder,
                        DialogLayoutHelper.createText(builder.context,
                                R.string.niagara_button_configure_title,
                                builder,
                                R.string.niagara_button_configure_summary),
                        6);
                // The label comes from resources through the builder's context; the remaining
                // arguments null, false, false, null, null, 126 are the same in all four dialog
                // branches, so only the label varies.
                DialogBuilder.setButton(builder, builder.context.getText(R.string.button_okay),
                        null, false, false, null, null, 126);
                return result;
            }
            case 27: {
                DialogBuilder builder = (DialogBuilder) value;
                DialogBuilder.setKey(builder, "account_google_signin_unavailable");
                DialogBuilder.setBody(builder,
                        DialogLayoutHelper.createText(builder.context,
                                R.string.account_signin_with_google_unavailable_dialog_title,
                                builder,
                                R.string.account_signin_with_google_unavailable_dialog_text),
                        6);
                DialogBuilder.setButton(builder,
                        builder.context.getText(R.string.account_signin_with_google_unavailable_dialog_button),
                        null, false, false, null, null, 126);
                return result;
            }

            case 28: {
                DialogBuilder dialog = (DialogBuilder) value;
                DialogBuilder.setKey(dialog, "restore_purchase");
                // Unlike the other dialog branches, this one sets a separate title and a
                // description paired with a help link instead of one combined body.
                dialog.setTitle(dialog.context.getText(R.string.restore_membership));
                dialog.setDescription(
                        dialog.context.getText(R.string.restore_purchase_description),
                        "https://help.app-support.example/article/138-restore-purchase");
                DialogBuilder.setButton(dialog,
                        dialog.context.getText(R.string.button_continue),
                        null, false, false, null, null, 126);
                // The only branch that shows its dialog; the other dialog branches just configure
                // the builder and return, leaving display to whatever code holds it.
                DialogBuilder.show(dialog);
                return result;

            }
            default: {

                // Reached by every code not listed above, including negative ones, so a wrong code
                // ends up here rather than failing.
                DialogBuilder builder = (DialogBuilder) value;
                DialogBuilder.setKey(builder, "restore_purchase_contact_support");

                DialogBuilder.setBody(builder,
                        DialogLayoutHelper.createText(builder.context,
                                R.string.purchase_failed_button_contact,
                                builder,
                                R.string.restore_purchase_contact_support),
                        6);
                DialogBuilder.setButton(builder,
                        builder.context.getText(R.string.button_okay),
                        null, false, false, null, null, 126);
                return result;
            }
        }
    }
}
