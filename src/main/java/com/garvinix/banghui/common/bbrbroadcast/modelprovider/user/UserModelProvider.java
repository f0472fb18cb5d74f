/*
 * Routes user broadcasts by action code to three separate consumer lists. Login and update pass on
 * the Member read from the intent, while logout passes nothing. A consumer hears only the events
 * it bound for, so one that needs all three must call each bind method. The instance is a lazily
 * created singleton, and each getInstance call registers it with SingleInstances.
 */
package com.garvinix.banghui.common.bbrbroadcast.modelprovider.user;

import android.content.Intent;

import com.garvinix.banghui.common.bbrbroadcast.DefaultModelProvider;
import com.garvinix.banghui.common.bbrbroadcast.modelcomsumer.user.IUserModelConsumer;
import com.garvinix.banghui.common.bbrentity.v4.Member;
import com.garvinix.baselibrary.bbrbroadcast.common.ActionOpts;
import com.garvinix.baselibrary.bbrcommon.BaseSingleInstance;
import com.garvinix.baselibrary.manager.SingleInstances;

import java.util.ArrayList;
import java.util.List;

public class UserModelProvider extends DefaultModelProvider implements BaseSingleInstance {
    private List<IUserModelConsumer> userUpdateModelConsumers = new ArrayList<>();
    private List<IUserModelConsumer> userLogoutModelConsumers = new ArrayList<>();
    private List<IUserModelConsumer> userLoginModelConsumers = new ArrayList<>();
    public static UserModelProvider getInstance(){
        SingleInstances.getInstance().addInstance(UserModelProviderHolder.instance);
        return UserModelProviderHolder.instance;
    }

    private UserModelProvider(){

    }

    @Override
    public void destroy() {

    }

    @Override
    public void onReceiveUser(Intent intent) {
        // The code comes from the base class helper. A value matching none of the three ActionOpts
        // constants falls through every branch, so that broadcast is dropped without any consumer
        // being called.
        int action = getActionOpt(intent);
        // opts: login, logout, user update
        if (action == ActionOpts.ACTION_OPT_USER_LOGIN){
            // getMember runs once per broadcast, and that same Member object is handed to every
            // login consumer in turn.
            provideUserLogin(getMember(intent));
        } else if (action == ActionOpts.ACTION_OPT_USER_LOGOUT){
            provideUserLogout();
        } else if (action == ActionOpts.ACTION_OPT_USER_UPDATE){
            provideUserUpdate(getMember(intent));
        }
    }

    private void provideUserLogin(Member member){
        // Consumers are called in bind order. Binding or unbinding on this list from inside a
        // callback makes the ArrayList iterator throw ConcurrentModificationException.
        for (IUserModelConsumer consumer : userLoginModelConsumers){
            consumer.consumeUserLogin(member);
        }
    }

    private void provideUserLogout(){
        for (IUserModelConsumer consumer : userLogoutModelConsumers){
            consumer.consumeUserLogout();
        }
    }

    private void provideUserUpdate(Member member){
        for (IUserModelConsumer consumer : userUpdateModelConsumers){
            consumer.consumeUserUpdate(member);
        }
    }

    public void bindUserLoginModelConsumer(IUserModelConsumer consumer){
        // The duplicate check uses equals, so a repeated bind is ignored and the consumer gets one
        // call per login. The lists are independent, so binding here does not subscribe to logout
        // or update.
        if (!userLoginModelConsumers.contains(consumer)){
            userLoginModelConsumers.add(consumer);
        }
    }

    public void unbindUserLoginModelConsumer(IUserModelConsumer consumer){
        // Unbinding a consumer that was never bound leaves the list unchanged.
        if (userLoginModelConsumers.contains(consumer)){
            userLoginModelConsumers.remove(consumer);
        }
    }

    public void bindUserLogoutModelConsumer(IUserModelConsumer consumer){
        if (!userLogoutModelConsumers.contains(consumer)){
            userLogoutModelConsumers.add(consumer);
        }
    }

    public void unbindUserLogoutModelConsumer(IUserModelConsumer consumer){
        if (userLogoutModelConsumers.contains(consumer)){
            userLogoutModelConsumers.remove(consumer);
        }
    }


    public void bindUserUpdateModelConsumer(IUserModelConsumer consumer){
        if (!userUpdateModelConsumers.contains(consumer)){
            userUpdateModelConsumers.add(consumer);
        }
    }

    public void unbindUserUpdateModelConsumer(IUserModelConsumer consumer){
        if (userUpdateModelConsumers.contains(consumer)){
            userUpdateModelConsumers.remove(consumer);
        }
    }

    private static class UserModelProviderHolder{
        private static final UserModelProvider instance = new UserModelProvider();
    }
}
