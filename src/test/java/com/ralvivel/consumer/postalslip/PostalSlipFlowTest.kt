package com.ralvivel.consumer.postalslip

import com.ralvivel.consumer.models.dto.postalslip.PostalSlipType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A postal slip's type sets the steps the user goes through, and the flow resumes at the first step still missing its data. */
@RunWith(RobolectricTestRunner::class)
class PostalSlipFlowTest {

    @After
    fun tearDown() = PostalSlipFlow.destroyInstance()

    @Test
    fun theSlipTypeSetsTheStepsAndTheFlowResumesWhereDataIsMissing() {
        val uiModel = PostalSlipFlow.getInstance(RuntimeEnvironment.getApplication()).uiModel

        uiModel.type.set(PostalSlipType(PostalSlipType.TYPE_674))

        assertEquals(listOf("cc", "code", "reason", "amount"), uiModel.steps.get())
        assertEquals(PostalSlipFlow.SCENE_CC, uiModel.scene.get())

        uiModel.cc.set("000012345678")
        uiModel.updateSteps(uiModel.type.get(), goToStep = -1)

        assertTrue(uiModel.ccFabVisible.get())
        assertEquals(PostalSlipFlow.SCENE_CODE, uiModel.scene.get())
    }
}
