/*
 * Rebuilds model objects from Android Parcels: createFromParcel and newArray both switch on the
 * same kind value, and kinds 0 through 28 each have a branch, while any other value falls to
 * GenericItem in both methods. A Parcel stores values without names, so each branch's read
 * sequence is the exact layout the data must have been written in, and reading a field out of turn
 * shifts every value after it. Nested objects are read through other classes' CREATOR fields or
 * through readParcelable.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.india.Model.QuickPay.QuickPayDetail;
import com.payu.india.Model.QuickPay.QuickPayItem;
import com.payu.india.Model.adsinformation.AdsInformation;
import com.payu.india.Model.validateOffer.OfferValidation;
import com.payu.paymentparamhelper.PaymentParams;
import com.payu.paymentparamhelper.PaymentPostData;

// One creator shared by many model classes; kind selects the class
public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Set once in the constructor and never changed; both methods use it to choose what to build,
     * so it must match the class whose CREATOR this instance serves.
     */
    public final int kind;

    public ParcelCreator(int n) {
        kind = n;
    }

    /**
     * Reads the fields for kind in the branch's order and returns the filled object. The Parcel
     * position moves past every value read, so a branch that reads too few or too many values
     * leaves all later data misaligned for the caller.
     */
    @Override
    public Object createFromParcel(Parcel p) {
        switch (kind) {
            // Layout: two strings, then a typed list of CardBin; createTypedArrayList returns null
            // when a null list was stored, so items can be null after reading.
            case 0: {
                StringAndItemListParcel listParcel = new StringAndItemListParcel();
                listParcel.name = p.readString();
                listParcel.code = p.readString();
                listParcel.items = p.createTypedArrayList(CardBin.CREATOR);
                return listParcel;
            }
            // Layout: a string, an int, a string list, then another int.
            case 1: {
                StringListWithCounts countedList = new StringListWithCounts();
                countedList.name = p.readString();
                countedList.count = p.readInt();
                countedList.values = p.createStringArrayList();
                countedList.total = p.readInt();
                return countedList;
            }
            // Layout: eight strings, an EmiOption typed list, a boolean byte, a string and a
            // string list.
            case 2: {
                PaymentResult result = new PaymentResult();
                result.title = p.readString();
                result.code = p.readString();
                result.type = p.readString();
                result.status = p.readString();
                result.message = p.readString();
                result.description = p.readString();
                result.imageUrl = p.readString();
                result.category = p.readString();
                result.emiOptions = p.createTypedArrayList(EmiOption.CREATOR);
                // Any nonzero byte reads as true, not only 1; the same rule holds for every
                // readByte() != 0 in this method.
                result.enabled = p.readByte() != 0;
                result.note = p.readString();
                result.tags = p.createStringArrayList();
                return result;
            }
            case 3: {
                ThreeItemLists lists = new ThreeItemLists();
                // One creator variable serves all three lists, which are read back to back with
                // the same element type.
                Parcelable.Creator<StringAndItemListParcel> creator = StringAndItemListParcel.CREATOR;
                lists.primaryItems = p.createTypedArrayList(creator);
                lists.secondaryItems = p.createTypedArrayList(creator);
                lists.otherItems = p.createTypedArrayList(creator);
                return lists;
            }
            case 4: {
                // The parcel goes to the constructor first, so anything that constructor reads
                // comes before label and the two flag bytes.
                BooleanFlagDetails flagDetails = new BooleanFlagDetails(p);
                flagDetails.label = p.readString();
                flagDetails.isChecked = p.readByte() != 0;
                flagDetails.isVisible = p.readByte() != 0;
                return flagDetails;
            }
            // Layout: a BooleanFlagDetails list, then a ValidateOfferResult list.
            case 5: {
                TypedListPair2 pair = new TypedListPair2();
                pair.flagDetails = p.createTypedArrayList(BooleanFlagDetails.CREATOR);
                pair.offerResults = p.createTypedArrayList(ValidateOfferResult.CREATOR);
                return pair;
            }
            // Layout: ten strings, from cardName to cardMode.
            case 6: {
                CardDetails card = new CardDetails();
                card.cardName = p.readString();
                card.cardNumber = p.readString();
                card.cardType = p.readString();
                card.cardBrand = p.readString();
                card.expiryMonth = p.readString();
                card.expiryYear = p.readString();
                card.nameOnCard = p.readString();
                card.cardToken = p.readString();
                card.issuingBank = p.readString();
                card.cardMode = p.readString();
                return card;
            }
            // Layout: three strings.
            case 7: {
                NetBankingItem bank = new NetBankingItem();
                bank.name = p.readString();
                bank.code = p.readString();
                bank.status = p.readString();
                return bank;
            }
            // Layout: a string list, then a WalletItem typed list.
            case 8: {
                MixedListHolder holder = new MixedListHolder();
                holder.codes = p.createStringArrayList();
                holder.wallets = p.createTypedArrayList(WalletItem.CREATOR);
                return holder;
            }
            // Layout: five strings.
            case 9: {
                WalletItem wallet = new WalletItem();
                wallet.name = p.readString();
                wallet.code = p.readString();
                wallet.title = p.readString();
                wallet.imageUrl = p.readString();
                wallet.status = p.readString();
                return wallet;
            }
            case 10: {
                // Layout: two strings, an int, a nested PaymentOptions, an untyped list and a
                // string.
                PaymentMethodInfo methodInfo = new PaymentMethodInfo(0);
                methodInfo.name = p.readString();
                methodInfo.code = p.readString();
                methodInfo.priority = p.readInt();
                // readParcelable reads the class name stored with the object and builds it through
                // that class's CREATOR, returning null for a stored null; the cast throws
                // ClassCastException if a different Parcelable class was stored.
                methodInfo.options = (PaymentOptions) p.readParcelable(PaymentOptions.class.getClassLoader());
                // readArrayList returns an untyped list whose elements keep whatever types were
                // written; the String class loader is used to resolve any class-typed elements.
                methodInfo.values = p.readArrayList(String.class.getClassLoader());
                methodInfo.status = p.readString();
                return methodInfo;
            }
            // Layout: five boolean bytes, a string list, then three more boolean bytes.
            case 11: {
                PaymentOptions options = new PaymentOptions(0);
                options.enabled = p.readByte() != 0;
                options.visible = p.readByte() != 0;
                options.selected = p.readByte() != 0;
                options.checked = p.readByte() != 0;
                options.active = p.readByte() != 0;
                options.modes = p.createStringArrayList();
                options.supported = p.readByte() != 0;
                options.required = p.readByte() != 0;
                options.available = p.readByte() != 0;
                return options;
            }
            // Layout: eighteen strings. Because they all have the same type, two swapped reads
            // still succeed without error but put values into the wrong fields.
            case 12: {
                StringFieldRecord record = new StringFieldRecord();
                record.name = p.readString();
                record.code = p.readString();
                record.title = p.readString();
                record.description = p.readString();
                record.label = p.readString();
                record.value = p.readString();
                record.type = p.readString();
                record.status = p.readString();
                record.message = p.readString();
                record.details = p.readString();
                record.url = p.readString();
                record.imageUrl = p.readString();
                record.category = p.readString();
                record.source = p.readString();
                record.reference = p.readString();
                record.note = p.readString();
                record.mode = p.readString();
                record.key = p.readString();
                return record;
            }
            // Layout: two CardBin typed lists, read with one shared creator.
            case 13: {
                ItemCollection collection = new ItemCollection();
                Parcelable.Creator<CardBin> creator = CardBin.CREATOR;
                collection.items = p.createTypedArrayList(creator);
                collection.extraItems = p.createTypedArrayList(creator);
                return collection;
            }
            // Layout: three strings and one boolean byte.
            case 14: {
                StoredCard storedCard = new StoredCard();
                storedCard.name = p.readString();
                storedCard.code = p.readString();
                storedCard.token = p.readString();
                storedCard.isDefault = p.readByte() != 0;
                return storedCard;
            }
            // All reading for this kind happens inside the BasePaymentOption constructor.
            case 15:
                return new BasePaymentOption(p);
            // Layout: ten strings, a boolean byte, a PaymentMode2 list, a three-state byte and a
            // string.
            case 16: {
                EmiOption emiOption = new EmiOption();
                emiOption.name = p.readString();
                emiOption.code = p.readString();
                emiOption.title = p.readString();
                emiOption.description = p.readString();
                emiOption.label = p.readString();
                emiOption.value = p.readString();
                emiOption.type = p.readString();
                emiOption.status = p.readString();
                emiOption.imageUrl = p.readString();
                emiOption.category = p.readString();
                emiOption.enabled = p.readByte() != 0;
                emiOption.paymentModes = p.createTypedArrayList(PaymentMode2.CREATOR);
                // 0 means no value, 1 means true
                byte eligibleByte = p.readByte();
                // Any byte other than 0 and 1, for example 2, gives FALSE, so a missing value
                // stays distinct from false.
                emiOption.eligible = eligibleByte == 0 ? null : Boolean.valueOf(eligibleByte == 1);
                emiOption.message = p.readString();
                return emiOption;
            }
            // Layout: five strings, a boolean byte, a PaymentMode2 list, a string list and a final
            // boolean byte.
            case 17: {
                EmiGroup group = new EmiGroup();
                group.name = p.readString();
                group.code = p.readString();
                group.title = p.readString();
                group.description = p.readString();
                group.imageUrl = p.readString();
                group.enabled = p.readByte() != 0;
                group.paymentModes = p.createTypedArrayList(PaymentMode2.CREATOR);
                group.tags = p.createStringArrayList();
                group.visible = p.readByte() != 0;
                return group;
            }
            // Layout: three strings.
            case 18: {
                CardBin cardBin = new CardBin();
                cardBin.name = p.readString();
                cardBin.code = p.readString();
                cardBin.value = p.readString();
                return cardBin;
            }
            // Layout: two strings and a long.
            case 19: {
                BaseDetails details = new BaseDetails();
                details.name = p.readString();
                details.value = p.readString();
                details.timestamp = p.readLong();
                return details;
            }
            // Layout: a string and two ints, with count before limit.
            case 20: {
                RetryInfo retryInfo = new RetryInfo();
                retryInfo.limit = -1;
                retryInfo.name = p.readString();
                retryInfo.count = p.readInt();
                retryInfo.limit = p.readInt();
                return retryInfo;
            }
            // Layout: eight strings.
            case 21: {
                AddressDetails address = new AddressDetails();
                address.name = p.readString();
                address.street = p.readString();
                address.city = p.readString();
                address.state = p.readString();
                address.country = p.readString();
                address.postalCode = p.readString();
                address.phone = p.readString();
                address.email = p.readString();
                return address;
            }
            // Layout: nine strings, a string list, then six more strings; the list sits between
            // message and details.
            case 22: {
                PaymentMode2 mode = new PaymentMode2(0);
                mode.name = p.readString();
                mode.code = p.readString();
                mode.title = p.readString();
                mode.description = p.readString();
                mode.label = p.readString();
                mode.value = p.readString();
                mode.type = p.readString();
                mode.status = p.readString();
                mode.message = p.readString();
                mode.tags = p.createStringArrayList();
                mode.details = p.readString();
                mode.url = p.readString();
                mode.imageUrl = p.readString();
                mode.category = p.readString();
                mode.source = p.readString();
                mode.reference = p.readString();
                return mode;
            }
            // Layout: an OfferDetail typed list, then a PaymentMode2 typed list.
            case 23: {
                OfferBundle bundle = new OfferBundle();
                bundle.offerDetails = p.createTypedArrayList(OfferDetail.CREATOR);
                bundle.paymentModes = p.createTypedArrayList(PaymentMode2.CREATOR);
                return bundle;
            }
            // The largest layout, with forty-two reads in a fixed order that mixes typed lists,
            // nested parcelables, a hash map and string lists. The order does not group by type:
            // bankTransferGroups and standingInstructionGroups come after countedLists, apart from
            // the other EmiGroup lists.
            case 24: {
                PaymentResponse response = new PaymentResponse(0);
                response.offers = p.createTypedArrayList(OfferInfo.CREATOR);
                // Five PaymentResult lists follow in the order primary, recent, saved, suggested,
                // other.
                Parcelable.Creator<PaymentResult> creator = PaymentResult.CREATOR;
                response.primaryResults = p.createTypedArrayList(creator);
                response.recentResults = p.createTypedArrayList(creator);
                response.savedResults = p.createTypedArrayList(creator);
                response.suggestedResults = p.createTypedArrayList(creator);
                response.otherResults = p.createTypedArrayList(creator);
                // This EmiGroup creator is reused for the nine lists that follow here and for four
                // more further down.
                Parcelable.Creator<EmiGroup> groupCreator = EmiGroup.CREATOR;
                response.creditCardGroups = p.createTypedArrayList(groupCreator);
                response.debitCardGroups = p.createTypedArrayList(groupCreator);
                response.netBankingGroups = p.createTypedArrayList(groupCreator);
                response.walletGroups = p.createTypedArrayList(groupCreator);
                response.cashCardGroups = p.createTypedArrayList(groupCreator);
                response.upiGroups = p.createTypedArrayList(groupCreator);
                response.emiGroups = p.createTypedArrayList(groupCreator);
                response.payLaterGroups = p.createTypedArrayList(groupCreator);
                response.mealCardGroups = p.createTypedArrayList(groupCreator);
                // Each nested object read this way carries its own class name and may come back
                // null.
                response.config = (ConfigDetails) p.readParcelable(ConfigDetails.class.getClassLoader());
                response.paymentSettings = (PaymentSettings) p.readParcelable(PaymentSettings.class.getClassLoader());
                response.cardDetails = (CardDetails) p.readParcelable(CardDetails.class.getClassLoader());
                response.mixedLists = (MixedListHolder) p.readParcelable(MixedListHolder.class.getClassLoader());
                response.accountDetails = (AccountDetails) p.readParcelable(AccountDetails.class.getClassLoader());
                response.defaultMode = (PaymentMode2) p.readParcelable(PaymentMode2.class.getClassLoader());
                response.entries = p.createTypedArrayList(PaymentEntry.CREATOR);
                response.paymentModes = p.createTypedArrayList(PaymentMode2.CREATOR);
                response.offerBundle = (OfferBundle) p.readParcelable(OfferBundle.class.getClassLoader());
                // readHashMap yields an untyped map; the AddressDetails class loader is used to
                // resolve any Parcelable values inside it.
                response.extras = p.readHashMap(AddressDetails.class.getClassLoader());
                response.countedLists = p.createTypedArrayList(StringListWithCounts.CREATOR);
                response.bankTransferGroups = p.createTypedArrayList(groupCreator);
                response.standingInstructionGroups = p.createTypedArrayList(groupCreator);
                response.codes = p.createStringArrayList();
                response.otherGroups = p.createTypedArrayList(groupCreator);
                response.chargeDetails = (ChargeDetails) p.readParcelable(ChargeDetails.class.getClassLoader());
                response.genericItem = (GenericItem) p.readParcelable(GenericItem.class.getClassLoader());
                response.methodInfo = (PaymentMethodInfo) p.readParcelable(PaymentMethodInfo.class.getClassLoader());
                response.enabledCodes = p.createStringArrayList();
                response.disabledCodes = p.createStringArrayList();
                response.listPair = (TypedListPair2) p.readParcelable(TypedListPair2.class.getClassLoader());
                response.offerValidation = (OfferValidation) p.readParcelable(OfferValidation.class.getClassLoader());
                response.adsInformation = (AdsInformation) p.readParcelable(AdsInformation.class.getClassLoader());
                response.bankDetails = p.createTypedArrayList(BankDetail.CREATOR);
                response.quickPayItems = p.createTypedArrayList(QuickPayItem.CREATOR);
                response.quickPayDetails = p.createTypedArrayList(QuickPayDetail.CREATOR);
                response.recommendedGroups = p.createTypedArrayList(groupCreator);
                return response;
            }
            // Layout: a nested OfferInfo, then a PaymentMode2 list.
            case 25: {
                OfferDetail offerDetail = new OfferDetail();
                offerDetail.offerInfo = (OfferInfo) p.readParcelable(OfferInfo.class.getClassLoader());
                offerDetail.paymentModes = p.createTypedArrayList(PaymentMode2.CREATOR);
                return offerDetail;
            }
            // Layout: five strings, three boolean bytes, then a string.
            case 26: {
                QuickPayItem quickPayItem = new QuickPayItem();
                quickPayItem.name = p.readString();
                quickPayItem.code = p.readString();
                quickPayItem.title = p.readString();
                quickPayItem.imageUrl = p.readString();
                quickPayItem.status = p.readString();
                quickPayItem.enabled = p.readByte() != 0;
                quickPayItem.selected = p.readByte() != 0;
                quickPayItem.visible = p.readByte() != 0;
                quickPayItem.message = p.readString();
                return quickPayItem;
            }
            // Layout: six strings, a boolean byte, then three strings.
            case 27: {
                QuickPayDetail quickPayDetail = new QuickPayDetail();
                quickPayDetail.name = p.readString();
                quickPayDetail.code = p.readString();
                quickPayDetail.title = p.readString();
                quickPayDetail.description = p.readString();
                quickPayDetail.imageUrl = p.readString();
                quickPayDetail.status = p.readString();
                quickPayDetail.enabled = p.readByte() != 0;
                quickPayDetail.type = p.readString();
                quickPayDetail.value = p.readString();
                quickPayDetail.message = p.readString();
                return quickPayDetail;
            }
            // Layout: a nested PaymentParams, a BooleanFlagDetails list, then a nested
            // PaymentPostData.
            case 28: {
                ValidateOfferResult offerResult = new ValidateOfferResult();
                offerResult.paymentParams = (PaymentParams) p.readParcelable(PaymentParams.class.getClassLoader());
                offerResult.flagDetails = p.createTypedArrayList(BooleanFlagDetails.CREATOR);
                offerResult.postData = (PaymentPostData) p.readParcelable(PaymentPostData.class.getClassLoader());
                return offerResult;
            }
            // Any kind outside 0 to 28, negative values included, lands here and reads four
            // strings as a GenericItem, so an unknown kind raises no error but still consumes four
            // strings.
            default: {
                GenericItem item = new GenericItem();
                item.name = p.readString();
                item.code = p.readString();
                item.title = p.readString();
                item.value = p.readString();
                return item;
            }
        }
    }

    /**
     * Allocates an array of the same class that createFromParcel builds for this kind; Parcel
     * calls it when reading typed arrays, and every entry starts as null.
     */
    @Override
    public Object[] newArray(int size) {
        // This mapping must mirror createFromParcel case for case: adding a kind means adding a
        // branch to both switches, or the new kind builds a GenericItem in whichever one lacks it.
        switch (kind) {
            case 0:
                return new StringAndItemListParcel[size];
            case 1:
                return new StringListWithCounts[size];
            case 2:
                return new PaymentResult[size];
            case 3:
                return new ThreeItemLists[size];
            case 4:
                return new BooleanFlagDetails[size];
            case 5:
                return new TypedListPair2[size];
            case 6:
                return new CardDetails[size];
            case 7:
                return new NetBankingItem[size];
            case 8:
                return new MixedListHolder[size];
            case 9:
                return new WalletItem[size];
            case 10:
                return new PaymentMethodInfo[size];
            case 11:
                return new PaymentOptions[size];
            case 12:
                return new StringFieldRecord[size];
            case 13:
                return new ItemCollection[size];
            case 14:
                return new StoredCard[size];
            case 15:
                return new BasePaymentOption[size];
            case 16:
                return new EmiOption[size];
            case 17:
                return new EmiGroup[size];
            case 18:
                return new CardBin[size];
            case 19:
                return new BaseDetails[size];
            case 20:
                return new RetryInfo[size];
            case 21:
                return new AddressDetails[size];
            case 22:
                return new PaymentMode2[size];
            case 23:
                return new OfferBundle[size];
            case 24:
                return new PaymentResponse[size];
            case 25:
                return new OfferDetail[size];
            case 26:
                return new QuickPayItem[size];
            case 27:
                return new QuickPayDetail[size];
            case 28:
                return new ValidateOfferResult[size];
            // Matches the default branch of createFromParcel, so unknown kinds resolve to the same
            // class in both methods.
            default:
                return new GenericItem[size];
        }
    }
}
