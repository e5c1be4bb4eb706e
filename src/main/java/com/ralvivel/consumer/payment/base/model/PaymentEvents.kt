package com.ralvivel.consumer.payment.base.model

/**
 * The events of every payment screen; each area (savings, flexben...) adds its own in its package.
 */
interface PaymentEvents
