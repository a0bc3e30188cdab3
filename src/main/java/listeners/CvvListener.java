package listeners;

import datamodels.CardDataModel;

/* Told of the CVV typed (or "no CVV") for a saved card, and of a request to delete one. */
public interface CvvListener {
    void selectedCardDetails(CardDataModel model, String cvv, int position, boolean isCvvEnabled);

    void deleteCard(CardDataModel model, int position);
}
