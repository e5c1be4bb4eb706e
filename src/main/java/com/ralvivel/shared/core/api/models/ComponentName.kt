/*
 * Names UI or event components, each paired with a string form for output; for every constant,
 * value is its name in lower case.
 */
package com.ralvivel.shared.core.api.models

/**
 * valueOf takes the upper-case constant name, not value, so parsing "pay_in_3" needs a lookup by
 * value.
 */
enum class ComponentName(val value: String) {
  INTEREST("interest"),
  LIQUIDITY("liquidity"),
  PAPER_ID("paper_id"),
  PASSPORT("passport"),
  CARD_ID("card_id"),
  LICENSE("license"),
  BALANCE("balance"),
  NAME("name"),
  IBAN("iban"),
  BIC("bic"),
  INSTITUTION_NAME("institution_name"),
  CONFIRM("confirm"),
  CANCEL("cancel"),
  INCOMING("incoming"),
  OUTGOING("outgoing"),
  BANK_TRANSFERS("bank_transfers"),
  STORES("stores"),
  PAY_IN_3("pay_in_3"),
  CONTACTS("contacts"),
  REWARDS("rewards"),
  MEAL_VOUCHERS("meal_vouchers"),
  BENEFITS("benefits"),
  FLEXBEN("flexben"),
  START_DATE("start_date"),
  END_DATE("end_date");
}
