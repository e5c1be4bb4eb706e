/*
 * Gathers the app's data-binding mappers into one merged mapper, so layout lookups go through a
 * single object covering the customer module and every consumer feature package listed.
 * Registration happens once, in the constructor: one mapper is passed as an object, and the rest
 * are passed only as package-name strings.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * The constructor is package-private, so only code in the androidx.databinding package can
     * create this mapper.
     */
    DataBinderMapperImpl() {
        // Only the customer module's mapper is registered as an instance here, through a direct
        // compiled-in reference to its class.
        addMapper(new com.ralvivel.customer.DataBinderMapperImpl());
        // From here on, each feature's mapper is named only by its package string rather than
        // referenced as a class.
        addMapper("com.ralvivel.consumer.automaticpayments");
        addMapper("com.ralvivel.consumer.budget");
        addMapper("com.ralvivel.consumer.contacts");
        addMapper("com.ralvivel.consumer.donations");
        addMapper("com.ralvivel.consumer.faq");
        addMapper("com.ralvivel.consumer.giftcards");
        addMapper("com.ralvivel.consumer.gifts");
        addMapper("com.ralvivel.consumer.invites");
        addMapper("com.ralvivel.consumer.loyaltycards");
        addMapper("com.ralvivel.consumer.mobiletopups");
        addMapper("com.ralvivel.consumer.pagopa");
        addMapper("com.ralvivel.consumer.postalslip");
        addMapper("com.ralvivel.consumer.profile");
        addMapper("com.ralvivel.consumer.savings");
        addMapper("com.ralvivel.consumer.services");
        addMapper("com.ralvivel.consumer.settings");
        addMapper("com.ralvivel.consumer.signup");
        addMapper("com.ralvivel.consumer.stores");
        addMapper("com.ralvivel.consumer.fundraising");
        addMapper("com.ralvivel.consumer.login");
        addMapper("com.ralvivel.consumer.extracashback");
        addMapper("com.ralvivel.consumer.liveselfie");
        addMapper("com.ralvivel.consumer.benefits");
        addMapper("com.ralvivel.consumer.loyalty");
        addMapper("com.ralvivel.consumer.payment");
        addMapper("com.ralvivel.consumer.flexben");
        addMapper("com.ralvivel.consumer.periodicreview");
        addMapper("com.ralvivel.consumer.invest");
        addMapper("com.ralvivel.consumer.main");
        addMapper("com.ralvivel.consumer.bnpl");
        addMapper("com.ralvivel.consumer.satispayplus");
        addMapper("com.ralvivel.consumer.accounts");
        addMapper("com.ralvivel.consumer.home");
        addMapper("com.ralvivel.consumer.transactions");
    }
}
