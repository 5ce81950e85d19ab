/*
 * Shows a list of tickets in a RecyclerView, one card per ticket with a header, a barcode and
 * optional extra text. setTickets replaces the whole list and refreshes every row; it must run
 * before the adapter is asked for a count or a row, because tickets is only assigned there.
 * onCreateViewHolder inflates the row layout and builds the binding by looking up each required
 * child view, failing with the name of the first one missing. onBindViewHolder fills in text and
 * visibility from the ticket, then colors the card, shadow, barcode and extra borders from the
 * ticketing theme.
 */
package tickets.ui;

import app.localization.LocalizedStrings;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.ViewUtils;

import di.AppComponent;

import locale.LocaleSettings;

import app.lorroren.ColorResolver;

import app.ticketing.theme.TicketingTheme;

import tickets.databinding.TicketListItemBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.allevan.lorroren.color.ColorGroup;
import com.allevan.lorroren.ui.BarcodeView;
import com.allevan.ticketing.models.Ticket;

import java.util.ArrayList;
import java.util.List;

import logging.Logger;

import app.runtime.StringConcat;

public final class TicketsAdapter extends RecyclerView.Adapter {
    /**
     * Assigned only by setTickets. The count, the item ids and the binding all read from this
     * list.
     */
    public List<Ticket> tickets;

    @Override
    public int getItemCount() {
        return this.tickets.size();
    }

    @Override
    public long getItemId(int i) {
        // The id is the ticket's hashCode widened to long, so equal tickets get the same id.
        return this.tickets.get(i).hashCode();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        TicketViewHolder ticketViewHolder = (TicketViewHolder) holder;
        Ticket ticket = this.tickets.get(i);
        Intrinsics.checkNotNullParameter(ticket, "ticket");
        String title = ticket.title;
        String subtitle = ticket.subtitle;
        TicketListItemBinding binding = ticketViewHolder.binding;
        // With no subtitle, the single title line is shown and the header box is set to INVISIBLE
        // (4), so it keeps its space. With a subtitle, the title view is GONE (8) and the two-line
        // header is VISIBLE (0).
        if (subtitle == null) {
            binding.ticketTitle.setText(title);
            binding.headerBox.setVisibility(4);
            binding.ticketTitle.setVisibility(0);
        } else {
            binding.header.setText(title);
            binding.headerSecondLine.setText(subtitle);
            binding.ticketTitle.setVisibility(8);
            binding.headerBox.setVisibility(0);
        }
        BarcodeView barcodeView = binding.barcodeView;
        String code = ticket.code;
        // The same code drives both the barcode image and the readable text under it.
        barcodeView.setBarcodeValue(code);
        binding.barcodeValue.setText(code);
        MaterialCardView materialCardView = binding.extraCard;
        String extra = ticket.extra;
        // A null extra hides the extra card with GONE, so it takes no space in the row.
        if (extra != null) {
            materialCardView.setVisibility(0);
            binding.extraContent.setText(extra);
        } else {
            materialCardView.setVisibility(8);
        }
        // Each color below is resolved from the theme group's names prefixed with a role such as
        // border or shadow. The fallback group's primary color is passed as the default in each
        // case.
        TicketingTheme.Colors colors = TicketingTheme.colors;
        ColorGroup cardBorderTicketColor = colors.ticket.card;
        cardBorderTicketColor.getClass();
        LocaleSettings environment = AppComponent.environment();
        ArrayList prefixedName2 = cardBorderTicketColor.prefixedNames("border");
        ColorGroup.Companion.getClass();
        int cardBorderColor = ColorResolver.resolve(environment, prefixedName2, ColorGroup.ColorGroupCompanion.getFallback().primary.color);
        MaterialCardView materialCardView5 = binding.ticketCard;
        // The card stroke and the card shadow both come from the ticket card group, under
        // different prefixes.
        materialCardView5.setStrokeColor(cardBorderColor);
        TicketingTheme.Colors.TicketColors ticketColors2 = colors.ticket;
        ColorGroup shadowTicketColor = ticketColors2.card;
        shadowTicketColor.getClass();
        ViewUtils.setShadowColor(materialCardView5, ColorResolver.resolve(AppComponent.environment(), shadowTicketColor.prefixedNames("shadow"), ColorGroup.ColorGroupCompanion.getFallback().primary.color));
        ColorGroup codeBorderTicketColor = ticketColors2.code;
        codeBorderTicketColor.getClass();
        int codeBorderColor = ColorResolver.resolve(AppComponent.environment(), codeBorderTicketColor.prefixedNames("border"), ColorGroup.ColorGroupCompanion.getFallback().primary.color);
        // The barcode card's border uses the code group, not the card group.
        binding.barcodeCard.setStrokeColor(codeBorderColor);
        ColorGroup extraBorderTicketColor = ticketColors2.extra;
        extraBorderTicketColor.getClass();
        // The extra card's border is set even when that card is hidden, so a recycled row that
        // later shows it already has the right color.
        materialCardView.setStrokeColor(ColorResolver.resolve(AppComponent.environment(), extraBorderTicketColor.prefixedNames("border"), ColorGroup.ColorGroupCompanion.getFallback().primary.color));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflates without attaching to the parent, because RecyclerView attaches rows itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131427522, viewGroup, false);
        // i2 always holds the id currently being looked up, so on failure the exception names the
        // first view that is missing.
        int i2 = 2131230864;
        // This lookup and the other Guideline and text-view presence checks only test that the
        // view exists; those views are not stored in the binding.
        if ((Guideline) LocalizedStrings.findChildView(inflate, 2131230864) != null) {
            i2 = 2131230911;
            MaterialTextView barcodeValue = (MaterialTextView) LocalizedStrings.findChildView(inflate, 2131230911);
            if (barcodeValue != null) {
                i2 = 2131231307;
                if ((MaterialTextView) LocalizedStrings.findChildView(inflate, 2131231307) != null) {
                    i2 = 2131231348;
                    MaterialCardView barcodeCard = (MaterialCardView) LocalizedStrings.findChildView(inflate, 2131231348);
                    if (barcodeCard != null) {
                        i2 = 2131231349;
                        MaterialTextView headerSecondLine = (MaterialTextView) LocalizedStrings.findChildView(inflate, 2131231349);
                        if (headerSecondLine != null) {
                            i2 = 2131231350;
                            MaterialTextView header = (MaterialTextView) LocalizedStrings.findChildView(inflate, 2131231350);
                            if (header != null) {
                                i2 = 2131231351;
                                MaterialTextView ticketTitle = (MaterialTextView) LocalizedStrings.findChildView(inflate, 2131231351);
                                if (ticketTitle != null) {
                                    i2 = 2131231352;
                                    LinearLayout headerBox = (LinearLayout) LocalizedStrings.findChildView(inflate, 2131231352);
                                    if (headerBox != null) {
                                        i2 = 2131231361;
                                        MaterialCardView ticketCard = (MaterialCardView) LocalizedStrings.findChildView(inflate, 2131231361);
                                        if (ticketCard != null) {
                                            i2 = 2131231363;
                                            BarcodeView barcodeView = (BarcodeView) LocalizedStrings.findChildView(inflate, 2131231363);
                                            if (barcodeView != null) {
                                                i2 = 2131231446;
                                                MaterialCardView extraCard = (MaterialCardView) LocalizedStrings.findChildView(inflate, 2131231446);
                                                if (extraCard != null) {
                                                    i2 = 2131231447;
                                                    MaterialTextView extraContent = (MaterialTextView) LocalizedStrings.findChildView(inflate, 2131231447);
                                                    if (extraContent != null) {
                                                        // The inflated root is cast to ConstraintLayout and
                                                        // becomes the binding root, and through it the
                                                        // holder's item view.
                                                        ConstraintLayout root = (ConstraintLayout) inflate;
                                                        i2 = 2131231588;
                                                        if ((Guideline) LocalizedStrings.findChildView(inflate, 2131231588) != null) {
                                                            TicketListItemBinding binding = new TicketListItemBinding(root, barcodeValue, barcodeCard, headerSecondLine, header,
                                                                    ticketTitle, headerBox, ticketCard, barcodeView, extraCard, extraContent);
                                                            return new TicketViewHolder(binding);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached as soon as any lookup returns null; getResourceName turns the id in i2 into a
        // readable name for the message.
        String resourceName = inflate.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void setTickets(List<Ticket> list) {
        Intrinsics.checkNotNullParameter(list, "ticketsListItems");
        this.tickets = list;
        // notifyDataSetChanged rebinds every row, without any per-item diffing.
        notifyDataSetChanged();
        // Logs a message built from the two fixed text parts and the new list size.
        Logger.log(AppComponent.environment().getLogger(), StringConcat.join("Content Activity list updated with ", " items.", list.size()), null, new Object[0], 6);
    }

    /**
     * Keeps the binding so that each bind reaches its views without looking them up again.
     */
    public final class TicketViewHolder extends RecyclerView.ViewHolder {
        public final TicketListItemBinding binding;

        public TicketViewHolder(TicketListItemBinding binding) {
            // The binding's root becomes the item view that RecyclerView lays out and recycles.
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
