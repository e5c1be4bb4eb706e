/*
 * Builds request objects for three ways of starting a new payment: manual entry of id_dominio and
 * numero_avviso, a scanned barcode, or a road-tax service lookup. Each factory sets request_type
 * plus only the fields its case needs. The constructor defaults leave every other field null.
 */
package com.ralvivel.consumer.models.pagopa

data class PagopaNewRequest(
    val request_type: String,
    val barcode_type: String? = null,
    val service_type: String? = null,
    val vehicle_type: String? = null,
    val barcode: String? = null,
    val id_dominio: String? = null,
    val numero_avviso: String? = null,
    val license_plate: String? = null,
    val frame_number: String? = null,
    val tax_code_owner: String? = null
) {

    companion object {

        private const val REQUEST_TYPE_MANUAL = "MANUAL"
        private const val REQUEST_TYPE_BARCODE = "BARCODE"
        private const val REQUEST_TYPE_SERVICE = "SERVICE"

        private const val SERVICE_TYPE_ROAD_TAX = "ROAD_TAX"

        /**
         * Only id_dominio and numero_avviso are set alongside the MANUAL type.
         */
        fun buildManual(idDominio: String, numeroAvviso: String) = PagopaNewRequest(
            request_type = REQUEST_TYPE_MANUAL,
            id_dominio = idDominio,
            numero_avviso = numeroAvviso
        )

        /**
         * barcodeType is passed through unchecked, next to the raw code.
         */
        fun buildBarcode(barcodeType: String, code: String) = PagopaNewRequest(
            request_type = REQUEST_TYPE_BARCODE,
            barcode_type = barcodeType,
            barcode = code
        )

        /**
         * Chooses fields by vehicle subtype. Motorvehicles, motorcycles and trailers are
         * identified by license_plate, while mopeds and quadricycles use frame_number and
         * tax_code_owner instead. For example, a Trailer with plate AB123CD yields request_type
         * SERVICE, service_type ROAD_TAX, vehicle_type TRAILER and that plate, with frame_number
         * and tax_code_owner left null.
         */
        fun buildServiceRoadTax(vehicleType: VehicleType) = when (vehicleType) {
            is VehicleType.Motorvehicle ->
                PagopaNewRequest(
                    request_type = REQUEST_TYPE_SERVICE,
                    service_type = SERVICE_TYPE_ROAD_TAX,
                    vehicle_type = "MOTORVEHICLE",
                    license_plate = vehicleType.licensePlate
                )
            is VehicleType.Motorcycle ->
                PagopaNewRequest(
                    request_type = REQUEST_TYPE_SERVICE,
                    service_type = SERVICE_TYPE_ROAD_TAX,
                    vehicle_type = "MOTORCYCLE",
                    license_plate = vehicleType.licensePlate
                )
            is VehicleType.Trailer ->
                PagopaNewRequest(
                    request_type = REQUEST_TYPE_SERVICE,
                    service_type = SERVICE_TYPE_ROAD_TAX,
                    vehicle_type = "TRAILER",
                    license_plate = vehicleType.licensePlate
                )
            is VehicleType.Moped ->
                PagopaNewRequest(
                    request_type = REQUEST_TYPE_SERVICE,
                    service_type = SERVICE_TYPE_ROAD_TAX,
                    vehicle_type = "MOPED",
                    frame_number = vehicleType.frameNumber,
                    tax_code_owner = vehicleType.taxCodeOwner
                )
            is VehicleType.Quadricycle ->
                PagopaNewRequest(
                    request_type = REQUEST_TYPE_SERVICE,
                    service_type = SERVICE_TYPE_ROAD_TAX,
                    vehicle_type = "QUADRICYCLE",
                    frame_number = vehicleType.frameNumber,
                    tax_code_owner = vehicleType.taxCodeOwner
                )
        }
    }
}
