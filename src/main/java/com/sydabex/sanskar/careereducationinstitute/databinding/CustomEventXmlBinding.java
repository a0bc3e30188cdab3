/*
 * Typed handle for the custom_event_xml layout, exposing one View, lineView, and a bindable
 * EventBean.TableBean that a subclass stores through setEventBean. The inflate overloads fall back
 * to DataBindingUtil's default component and all load R.layout.custom_event_xml. The bind
 * overloads wrap a view already inflated from that layout and cast the result to this type.
 */
package com.sydabex.sanskar.careereducationinstitute.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sydabex.sanskar.careereducationinstitute.R;

import models.EventBean;

public abstract class CustomEventXmlBinding extends ViewDataBinding {
    @NonNull
    public final View lineView;
    @Bindable
    protected EventBean.TableBean mEventBean;

    protected CustomEventXmlBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                    View lineView) {
        // _localFieldCount is passed straight to ViewDataBinding as the number of observable
        // objects the subclass watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.lineView = lineView;
    }

    public abstract void setEventBean(@Nullable EventBean.TableBean eventBean);

    @Nullable
    public EventBean.TableBean getEventBean() {
        return mEventBean;
    }

    @NonNull
    public static CustomEventXmlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which may be null when none has been registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomEventXmlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout params.
        return (CustomEventXmlBinding) DataBindingUtil.inflate(inflater, R.layout.custom_event_xml, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CustomEventXmlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomEventXmlBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Null parent, so the returned tree is detached.
        return (CustomEventXmlBinding) DataBindingUtil.inflate(inflater, R.layout.custom_event_xml, null, false, bindingComponent);
    }

    public static CustomEventXmlBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CustomEventXmlBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // ViewDataBinding's static bind builds the binding for the custom_event_xml layout id.
        return (CustomEventXmlBinding) bind(bindingComponent, view, R.layout.custom_event_xml);
    }
}
