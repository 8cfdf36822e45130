/*
 * Fills five text views of activity_doctor_info from the UserBean held in the view model's
 * userResult LiveData. Two dirty bits drive the work: 0x1 is set by setVm and by the LiveData
 * observer, 0x2 by invalidateAll, and executeBindings rewrites all five texts when either bit is
 * set. The observer is attached only while both a view model and a lifecycle owner are present, so
 * both setVm and setLifecycleOwner are needed before later LiveData values reach the screen; a
 * value already held is still shown on the next rebind.
 */
package cn.dorlatec.uniportal.message.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import cn.dorlatec.uniportal.common.bean.Employee;
import cn.dorlatec.uniportal.common.bean.User;
import cn.dorlatec.uniportal.common.bean.UserBean;
import cn.dorlatec.uniportal.common.bean.UserX;
import cn.dorlatec.uniportal.common.utils.ToolsUtilsKt;
import cn.dorlatec.uniportal.common.widget.TitleBar;
import cn.dorlatec.uniportal.message.BR;
import cn.dorlatec.uniportal.message.R;
import cn.dorlatec.uniportal.message.ui.doctor.DoctorInfoViewModel;

/**
 * Shows vm.userResult: avatar text, name, code, position and phone. The LiveData is observed with
 * the binding's lifecycle owner, so each new value schedules a rebind.
 */
public class ActivityDoctorInfoBindingImpl extends ActivityDoctorInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1-5 are the bound text views (found by tag), 6-9 the views with ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 6);
        sViewsWithIds.put(R.id.rv, 7);
        sViewsWithIds.put(R.id.tv_expend, 8);
        sViewsWithIds.put(R.id.tv_send, 9);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    // vm.userResult changed
    private final Observer<UserBean> mVmUserResultObserver = new Observer<UserBean>() {
        // Called for each value the LiveData delivers while the owner is at least started; it
        // ignores the argument, marks bit 0x1 and schedules a rebind, and executeBindings reads
        // the current value again itself.
        @Override
        public void onChanged(UserBean value) {
            // Locks on the binding, the same monitor that executeBindings and the other flag
            // writers use, because delivery and the bind pass may run at different moments.
            synchronized(ActivityDoctorInfoBindingImpl.this) {
                mDirtyFlags |= 0x1L;
            }
            requestRebind();
        }
    };

    public ActivityDoctorInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 10 covers root slot 0, bound text slots 1 to 5 and id slots 6 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityDoctorInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7 goes to the list parameter, 6 to the title bar, 8 and 9 to the two text views,
        // following the parent's parameter order rather than slot order.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[7]
            , (TitleBar) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Each bound text view's tag was the marker mapBindings used to find it, so it is cleared
        // once the view is stored.
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone passes the test in executeBindings because 0x2 & 0x3 = 2, so a
                // full invalidate rewrites every text even when the model has not changed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm id is handled; any other id returns false so the caller learns this layout
        // has no such variable.
        if (BR.vm == variableId) {
            setVm((DoctorInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable DoctorInfoViewModel Vm) {
        // Detaches from the old model first so its LiveData no longer triggers rebinds on a
        // binding that has stopped showing it.
        if (this.mVm != null) {
            this.mVm.getUserResult().removeObserver(mVmUserResultObserver);
        }
        this.mVm = Vm;
        // Attaches to the new model only if a lifecycle owner is already set; otherwise
        // setLifecycleOwner attaches it later.
        observeVmUserResult();
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner may have changed, so the observer is attached again under the new owner.
        observeVmUserResult();
    }

    // (Re)attaches the observer once both the vm and a lifecycle owner are known.
    private void observeVmUserResult() {
        LifecycleOwner owner = getLifecycleOwner();
        if (mVm != null && owner != null) {
            // LiveData.observe refuses one observer registered under two different owners, so
            // removing it first lets the owner change and also avoids a second registration under
            // the same owner.
            mVm.getUserResult().removeObserver(mVmUserResultObserver);
            mVm.getUserResult().observe(owner, mVmUserResultObserver);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under the lock, so a change arriving during this pass
            // sets them again and schedules a further pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DoctorInfoViewModel vm = mVm;
        UserBean vmUserResultGetValue = null;
        User vmUserResultUser = null;
        UserX vmUserResultUserUser = null;
        Employee vmUserResultUserUserEmployee = null;
        String vmUserResultUserCode = null;
        String vmUserResultUserUserName = null;
        String vmUserResultUserUserTel = null;
        String vmUserResultUserUserEmployeePosition = null;
        String codeString = null;
        String positionString = null;
        String telString = null;

        // Walks userResult value, user, user.user and employee in that order, stopping at the
        // first null; every field further down the chain stays null.
        if ((dirtyFlags & 0x3L) != 0) {

            if (vm != null) {
                // read vm.userResult.getValue()
                vmUserResultGetValue = vm.getUserResult().getValue();
            }
            if (vmUserResultGetValue != null) {
                // read vm.userResult.getValue().user
                vmUserResultUser = vmUserResultGetValue.getUser();
            }
            if (vmUserResultUser != null) {
                // read vm.userResult.getValue().user.code
                vmUserResultUserCode = vmUserResultUser.getCode();
                // read vm.userResult.getValue().user.user
                vmUserResultUserUser = vmUserResultUser.getUser();
            }
            if (vmUserResultUserUser != null) {
                // read ~.user.user.name, ~.user.user.tel, ~.user.user.employee
                vmUserResultUserUserName = vmUserResultUserUser.getName();
                vmUserResultUserUserTel = vmUserResultUserUser.getTel();
                vmUserResultUserUserEmployee = vmUserResultUserUser.getEmployee();
            }
            if (vmUserResultUserUserEmployee != null) {
                // read ~.user.user.employee.position
                vmUserResultUserUserEmployeePosition = vmUserResultUserUserEmployee.getPosition();
            }
            // Labels are shown only once a user has loaded; a missing value shows as empty.
            if (vmUserResultUser != null) {
                // For example a code of A12 gives the label followed by A12, while a null tel
                // gives the label alone; when user itself is null all three strings stay null.
                codeString = ("工号：") + (vmUserResultUserCode == null ? "" : vmUserResultUserCode);
                positionString = ("职务：") + (vmUserResultUserUserEmployeePosition == null ? "" : vmUserResultUserUserEmployeePosition);
                telString = ("电话：") + (vmUserResultUserUserTel == null ? "" : vmUserResultUserUserTel);
            }
        }
        // Same mask as above, so the views are written exactly when the values were recomputed;
        // with no model or no value all five receive null text.
        if ((dirtyFlags & 0x3L) != 0) {

            // The first view gets the name passed through ToolsUtilsKt.simpleName, the second gets
            // the name as it is.
            TextViewBindingAdapter.setText(this.mboundView1, ToolsUtilsKt.simpleName(vmUserResultUserUserName));
            TextViewBindingAdapter.setText(this.mboundView2, vmUserResultUserUserName);
            TextViewBindingAdapter.setText(this.mboundView3, codeString);
            TextViewBindingAdapter.setText(this.mboundView4, positionString);
            TextViewBindingAdapter.setText(this.mboundView5, telString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
