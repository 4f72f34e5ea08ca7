package app.model;

import org.json.JSONArray;

/**
 * One trip (service). Fields carry the names of the trip-detail reply ("data" of SERVICE_DETAILS); a list row
 * of a trip search fills only id/customerId/status/statusColor/driverId/saveDate/carClassName/customerPhoneNumber/
 * customerMobile/price/guarantee. The getters and setters below are the other names the callers read the same
 * members under. Also used as an {id, description} pair (reason lists).
 */
public class ServiceModel {
    public int serviceId, cityId, customerComplaintCount, customerId, sourceAddressId, serviceStopTime, serviceDriverHelp,
            servicePaymentSide, serviceStatus, driverId, sourceStationCode, serviceReturnBack, serviceIsCreditCustomer,
            carClassId, serviceTypeId, userId, serviceInputServiceType;
    public String serviceVoipId, serviceDescription, customerComment, serviceSaveDate, serviceFinishDate, serviceAcceptDate,
            customerName, sourceAddress, customerPhoneNumber, customerMobile, driverMobile, servicePrice, statusColor,
            serviceStatusString, cargoCostName, cargoName, cargoWeightName, carTypeName, driverName, serviceDiscount,
            cargoCheckoutName, servicePackageValue, carClassName, carPlate, serviceTypeName, userName, carKindName,
            reasonCancelServiceDescription, serviceCancelPersonTypeString, serviceCancelPersonName,
            serviceInputServiceTypeString, receiverName, receiverMobile, guarantee;
    /** JSON array text of the destinations ("destinations" of the reply). */
    public String destinationAddress;
    public LatLngModel sourceLocation;
    public double driverLatLocation, driverLngLocation;
    public String driverLastLocationTime;
    /** Set once the detail reply has filled this list row. */
    public boolean detailsLoaded;

    // Members with no key in the detail reply.
    public int serviceType, category, originDone, destinationDone, destinationStation, type;
    public String extraCode, extraTitle, storeName, extraAmount, distance, senderAddress, senderPhone, remarks;

    // list-row names
    public int getId() { return serviceId; }
    public void setId(int id) { serviceId = id; }
    public int getStatus() { return serviceStatus; }
    public void setStatus(int status) { serviceStatus = status; }
    public void setSaveDate(String saveDate) { serviceSaveDate = saveDate; }
    public void setPrice(String price) { servicePrice = price; }
    public String getPrice() { return servicePrice; }
    public int getCustomerId() { return customerId; }
    public void setCustomerId(int customerId) { this.customerId = customerId; }
    public int getDriverId() { return driverId; }
    public void setDriverId(int driverId) { this.driverId = driverId; }
    public void setStatusColor(String statusColor) { this.statusColor = statusColor; }
    public void setCarClassName(String carClassName) { this.carClassName = carClassName; }
    public void setCustomerPhoneNumber(String customerPhoneNumber) { this.customerPhoneNumber = customerPhoneNumber; }
    public void setCustomerMobile(String customerMobile) { this.customerMobile = customerMobile; }

    // detail-screen names (ServiceDetailFragment / ServiceDetailFragment2)
    public String getColor() { return statusColor; }
    public String getStatusDesc() { return serviceStatusString; }
    public String getDescription() { return serviceDescription; }
    public void setDescription(String description) { serviceDescription = description; }
    public String getFixedDescription() { return customerComment; }
    public int getPaymentType() { return serviceIsCreditCustomer; }
    public int getPayerSide() { return servicePaymentSide; }
    public int getDirection() { return servicePaymentSide; }
    public int getStopDuration() { return serviceStopTime; }
    public int getStopMinutes() { return serviceStopTime; }
    public String getCreateDate() { return serviceSaveDate; }
    public String getDepartureDate() { return serviceSaveDate; }
    public String getAcceptDate() { return serviceAcceptDate; }
    public String getCreatedAt() { return serviceAcceptDate; }
    public String getFinishDate() { return serviceFinishDate; }
    public String getEndDate() { return serviceFinishDate; }
    public String getCancelerFirstName() { return serviceCancelPersonName; }
    public String getByName() { return serviceCancelPersonName; }
    public String getCancelerLastName() { return serviceCancelPersonTypeString; }
    public String getByRole() { return serviceCancelPersonTypeString; }
    public String getCancelReason() { return reasonCancelServiceDescription; }
    public String getReason() { return reasonCancelServiceDescription; }
    public String getParcelValue() { return servicePackageValue; }
    public String getDepositAmount() { return servicePackageValue; }
    public String getCommission() { return serviceDiscount; }
    public String getPaidAmount() { return serviceDiscount; }
    public String getPhoneNumber() { return customerPhoneNumber; }
    public String getOrigin() { return customerPhoneNumber; }
    public String getMobileNumber() { return customerMobile; }
    public String getDestination() { return customerMobile; }
    public String getOperatorName() { return userName; }
    public int getDriverCode() { return driverId; }
    public int getSeats() { return driverId; }
    public int getCode() { return serviceId; }
    public int getServiceCode() { return serviceId; }
    public String getTitle() { return serviceTypeName; }
    public String getServiceName() { return serviceTypeName; }
    public String getReceiverPhone() { return receiverMobile; }
    public String getBackupTicketNumber() { return receiverMobile; }
    public String getNotes() { return receiverName; }
    public String getCarModel() { return carKindName; }
    public String getExtraNote() { return carKindName; }
    public String getWeight() { return cargoWeightName; }
    public String getFee() { return cargoWeightName; }
    public String getOriginCode() { return sourceAddress; }
    public int getOriginNumber() { return sourceStationCode; }
    public int getQuantity() { return sourceStationCode; }
    public String getExtraCost() { return carPlate; }
    public String getBarcode() { return driverName; }
    public String getTrackingCode() { return customerName; }
    public int getTimeMode() { return serviceType; }
    public int getSpecial() { return category; }
    public String getStartTime() { return extraCode; }
    public String getEndTime() { return extraTitle; }
    public String getSpecialText() { return storeName; }
    public String getUnitPrice() { return extraAmount; }
    public String getPhone() { return distance; }
    public String getTicketNumber() { return carPlate; }
    public String getPlateNumber() { return carPlate; }

    /** 1 when the trip has more than one destination (the driver's map then draws the route through them), else 0. */
    public int getMultiDestination() {
        try {
            return new JSONArray(destinationAddress).length() > 1 ? 1 : 0;
        } catch (Exception e) {
            return 0;
        }
    }
    public String getPickupPlace() { return senderAddress; }
    public String getDropPlace() { return senderPhone; }
    public int getConfirmed() { return originDone; }
    public int getChecked() { return destinationDone; }
}
