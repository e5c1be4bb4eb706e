/*
 * Declares a check of a JSON object of signatures using an Android Context, plus a name accessor.
 * The check returns a boolean and reports key, algorithm, key-spec and signature failures as
 * checked exceptions.
 */
package com.bribetra.dot.support;

import android.content.Context;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;

import kotlinx.serialization.json.JsonObject;

/**
 * This interface is responsible for verifying signatures.
 */
public interface SignatureVerifier2 {
    boolean verifySignature(Context ctx, JsonObject assetsSignatures)
            throws InvalidKeyException, NoSuchAlgorithmException, SignatureException, InvalidKeySpecException;

    String getName();
}
