/*
 * Carries no payload. When handled, it queues server work that finds the sender's ability item,
 * preferring the main hand and falling back to the offhand. It reads the selected ability index
 * from the stack's tag. It fires that ability only if the index is in range and the ability is not
 * already in use.
 */
package com.zenrivan.gldcmod.networks.packet;

import com.zenrivan.gldcmod.items.AbilityItem;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

public class UseAbility {

    public UseAbility( ) {
    }

    /**
     * Reads nothing, matching toBytes writing nothing; both must change together if fields are
     * added.
     */
    public UseAbility(FriendlyByteBuf buf){

    }


    public void toBytes(FriendlyByteBuf buf) {

    }

    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        // Queued onto the main thread so item and world state are touched off the network thread.
        context.enqueueWork(()->{
            ServerPlayer serverPlayer = supplier.get().getSender();
            if (serverPlayer != null){
                AbilityItem item = null;
                ItemStack itemStack;
                InteractionHand hand = null;

                // The main hand is checked first, so an ability item there wins even if the
                // offhand holds one too.
                Item mainHandItem = serverPlayer.m_21205_().m_41720_();

                if (mainHandItem instanceof AbilityItem){

                    itemStack = serverPlayer.m_21205_();
                    hand = InteractionHand.MAIN_HAND;
                    item = (AbilityItem) mainHandItem;

                }else if(serverPlayer.m_21206_().m_41720_() instanceof AbilityItem){

                    itemStack = serverPlayer.m_21206_();
                    item = (AbilityItem) serverPlayer.m_21206_().m_41720_();
                    hand = InteractionHand.OFF_HAND;
                }else{
                    // With the empty stack, hand stays null and the guard below returns.
                    itemStack = ItemStack.f_41583_;
                }

                // No ability item in either hand
                if (hand == null) return;

                // A missing key reads as 0, which selects the first ability.
                int selected = itemStack.m_41783_().m_128451_("CurrentSelected");

                // Rejects indexes outside the ability list, e.g. 3 when only 3 abilities exist.
                if (selected < 0 || selected >= item.getAbilities(itemStack).size()) return;

                // Skips firing while the selected ability reports it is already in use by this
                // player.
                if(!itemStack.m_41619_() & hand != null & !item.getAbilities(itemStack).get(selected).getUsing(serverPlayer)) {
                    item.getAbilities(itemStack).get(selected).onUsedPlayer(serverPlayer.f_19853_, serverPlayer, hand);

                }

            }

        });
        return true;


    }

}
