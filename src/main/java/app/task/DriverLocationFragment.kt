package app.task

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Looper
import android.os.RemoteException
import android.os.StrictMode
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import app.config2.Endpoints
import databinding.FragmentDriverLocationBinding
import ir.cybevik.operator.app.MyApplication
import ir.cybevik.operator.toosan.R
import app.model.LatLngModel
import app.network.RequestBuilder
import app.view.ViewUtils
import app.util.DateUtils
import z.a_2

class DriverLocationFragment(
    private val statusColor: String,
    private val driverPosition: LatLng?,
    private var address: String?,
    private val driverId: Int
) : androidx.fragment.app.o_2(), o2.d_2 {

    /**
     * While this is false, no location request is sent when the view is created, and only the
     * refresh button triggers one.
     */
    private val autoStart = false

    private var originLocation: LatLngModel? = null
    private var locations: ArrayList<LatLngModel>? = null

    /**
     * One callback instance is reused for every refresh request.
     */
    private val locationCallback = DriverLocationCallback(this)

    /**
     * This constructor fixes the status bar color to "#fdd835", and its orderStatus value fills
     * the driverId slot.
     */
    constructor(order: LatLng, address: String, orderStatus: Int, originLocation: LatLngModel, locations: ArrayList<LatLngModel>) : this(
        "#fdd835",
        order,
        address,
        orderStatus
    ) {
        this.originLocation = originLocation
        this.locations = locations
    }

    lateinit var binding: FragmentDriverLocationBinding
    lateinit var googleMap: o2.b_2

    fun requestLocation(id: Int) {

        // The refresh icon starts rotating as soon as a request is sent.
        binding.imgRefresh.startAnimation(
            AnimationUtils.loadAnimation(MyApplication.getContext(), R.anim.rotate)
        )

        val request = RequestBuilder.create(Endpoints.DRIVER_LOCATION)
        request.callback = locationCallback
        request.addParam(id.toString())
        request.send()
    }

    override fun a(googleMap: o2.b_2) {
        this.googleMap = googleMap
        // Route mode is used only when both originLocation and locations are set, which only the
        // secondary constructor does. Otherwise only the single driver pin is shown.
        if (this.originLocation != null && this.locations != null) {

            driverPosition?.let { driverPosition ->
                this.originLocation?.let { origin ->
                    this.locations?.let { locations ->
                        showRoute(driverPosition, origin, locations)
                    }
                }
            }

            // Returning here keeps the single-pin view from also running in route mode.
            return
        }

        driverPosition?.let {
            showDriverPosition(it)
        }

    }


    fun showRoute(driverPosition: LatLng, origin: LatLngModel, locations: ArrayList<LatLngModel>) {

        // A coordinate of exactly 0.0 on either axis counts as no position. Unlike
        // showDriverPosition, the route markers below are still drawn in that case.
        if (driverPosition.latitude != 0.0 && driverPosition.longitude != 0.0) {
            val temp1 = address.toString()
            val temp2 = DateUtils.parse(temp1, null)
            val (temp3, temp4) = DateUtils.formatDate(temp2) to DateUtils.formatTime(
                DateUtils.parse(temp1, null)
            )
            binding.txtTime.setText("${temp3} ${temp4}")
        } else {
            MyApplication.displayMessage(0, "موقعیت راننده در دسترس نمیباشد")
            binding.txtTime.setText("ثبت نشده")
        }

        val builder = LatLngBounds.Builder()

        val startBitMap = try {
            val descriptorFactory = e1.g_2.a
            c2.l_2.c(descriptorFactory, "IBitmapDescriptorFactory is not initialized")
            q2.a_2(descriptorFactory.r(R.mipmap.origin_pin))
        } catch (t: RemoteException) {
            throw q2.d_2(t)
        }


        val originLatLng = LatLng(origin.latitude, origin.longitude)
        val startMarkerOptions = q2.c_2()
        startMarkerOptions.f = startBitMap
        startMarkerOptions.c = originLatLng
        googleMap.a(startMarkerOptions)!!


        val destinationBitMap = try {
            val descriptorFactory = e1.g_2.a
            c2.l_2.c(descriptorFactory, "IBitmapDescriptorFactory is not initialized")
            q2.a_2(descriptorFactory.r(R.mipmap.pin_pink))
        } catch (t: RemoteException) {
            throw q2.d_2(t)
        }
        // The first entry of locations is the destination, so an empty list throws here.
        val destinationLatLng = LatLng(locations[0].latitude, locations[0].longitude)
        val destinationMarkerOptions = q2.c_2()
        destinationMarkerOptions.f = destinationBitMap
        destinationMarkerOptions.c = destinationLatLng
        googleMap.a(destinationMarkerOptions)


        // A second entry is drawn only when the list has exactly two entries, using the origin
        // icon. Entries past the first are otherwise ignored.
        if (locations.size == 2) {
            val stopLatLng = LatLng(locations[1].latitude, locations[1].longitude)
            val stopMarkerOptions2 = q2.c_2()
            stopMarkerOptions2.f = startBitMap
            stopMarkerOptions2.c = stopLatLng
            googleMap.a(stopMarkerOptions2)


            // The stop is included in the bounds only when it is drawn.
            builder.include(stopLatLng)
        }

        val driverPin =
            a_2.c_2.b(MyApplication.getContext(), R.mipmap.map_marker) as BitmapDrawable
        val resized =
            Bitmap.createScaledBitmap(driverPin.bitmap, 90, 120, false)
        val driverMarkerOptions = q2.c_2()
        if (resized == null) {
            throw NullPointerException("image must not be null")
        }
        val driverBitMap = try {
            val descriptorFactory = e1.g_2.a
            c2.l_2.c(descriptorFactory, "IBitmapDescriptorFactory is not initialized")
            q2.a_2(descriptorFactory.g(resized))
        } catch (t: RemoteException) {
            throw q2.d_2(t)
        }
        driverMarkerOptions.f = driverBitMap
        driverMarkerOptions.c = driverPosition
        googleMap.a(driverMarkerOptions)


        builder.include(originLatLng)
        builder.include(destinationLatLng)
        builder.include(driverPosition)

        // Building the bounds needs at least one included point. Origin, destination and driver
        // are always included, so this check passes here.
        c2.l_2.d("no included points", !builder.c.isNaN())
        val bounds = LatLngBounds(LatLng(builder.a, builder.c), LatLng(builder.b, builder.d))

        // Center of the bounds, taking a wrap across the antimeridian into account
        val southwest = bounds.southwest
        val northeast = bounds.northeast
        val centerLatitude = (southwest.latitude + northeast.latitude) / 2.0
        val westLongitude = southwest.longitude
        // When the bounds cross the antimeridian, east is shifted by 360 so the midpoint lands
        // between them. For example, west 170 and east -170 give east 190 and a center longitude
        // of 180.
        val eastLongitude =
            if (westLongitude <= northeast.longitude) northeast.longitude else northeast.longitude + 360.0
        val center = LatLng(centerLatitude, (eastLongitude + westLongitude) / 2.0)

        // Only the center of the bounds feeds this camera update, not the bounds themselves.
        val update = try {
            val cameraFactory = kotlinx.coroutines.internal.e_2.b
            c2.l_2.c(cameraFactory, "CameraUpdateFactory is not initialized")
            val cameraUpdate = cameraFactory.d(center)
            c2.l_2.b(cameraUpdate)
            cameraUpdate
        } catch (t: RemoteException) {
            throw q2.d_2(t)
        }
        val map = googleMap
        try {
            map.a.B(update)
        } catch (t: RemoteException) {
            throw q2.d_2(t)
        }

    }


    fun showDriverPosition(position: LatLng) {
        if (position.latitude == 0.0 || position.longitude == 0.0) {
            MyApplication.displayMessage(0, "موقعیت راننده در دسترس نمیباشد")
            binding.txtTime.setText("ثبت نشده")
            return
        }

        val temp1 = address.toString()
        val temp2 = DateUtils.parse(temp1, null)
        val (temp3, temp4) = DateUtils.formatDate(temp2) to DateUtils.formatTime(
            DateUtils.parse(temp1, null)
        )
        binding.txtTime.setText("${temp3} ${temp4}")

        val orderLocation = LatLng(position.latitude, position.longitude)
        // Zoom is 14, with tilt and bearing at 0.
        val cameraPosition =
            CameraPosition(orderLocation, 14.toFloat(), 0f, 0f)
        val map = googleMap
        val newLatLngZoom = try {
            val cameraFactory = kotlinx.coroutines.internal.e_2.b
            c2.l_2.c(cameraFactory, "CameraUpdateFactory is not initialized")
            val cameraUpdate = cameraFactory.p(cameraPosition)
            c2.l_2.b(cameraUpdate)
            cameraUpdate
        } catch (t: RemoteException) {
            throw q2.d_2(t)
        }
        try {
            map.a.B(newLatLngZoom)
        } catch (t: RemoteException) {
            throw q2.d_2(t)
        }


        val driverPin =
            BitmapFactory.decodeResource(
                L().resources,
                R.mipmap.map_marker
            )
        val resized =
            Bitmap.createScaledBitmap(driverPin, 90, 100, false)

        try {
            // Earlier markers are removed so repeated calls leave a single driver pin. showRoute
            // does not clear the map, so its markers accumulate if it runs again.
            googleMap.a.clear()
        } catch (t: RemoteException) {
            throw q2.d_2(t)
        }
        val markerOptions = q2.c_2()
        if (resized == null) {
            throw NullPointerException("image must not be null")
        }
        val driverBitMap = try {
            val descriptorFactory = e1.g_2.a
            c2.l_2.c(descriptorFactory, "IBitmapDescriptorFactory is not initialized")
            q2.a_2(descriptorFactory.g(resized))
        } catch (t: RemoteException) {
            throw q2.d_2(t)
        }
        markerOptions.f = driverBitMap
        markerOptions.c = orderLocation
        googleMap.a(markerOptions)
    }

    override fun t(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val view = inflater.inflate(R.layout.fragment_driver_location, container, false)
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each required view is looked up before the binding is built. A missing one throws with
        // its resource name.
        val imgBack: ImageView = p6.e_2.b(view, R.id.imgBack) ?: throw missingView(R.id.imgBack)
        val imgRefresh: ImageView = p6.e_2.b(view, R.id.imgRefresh) ?: throw missingView(R.id.imgRefresh)
        p6.e_2.b<LinearLayout>(view, R.id.llTime) ?: throw missingView(R.id.llTime)
        val map: MapView = p6.e_2.b(view, R.id.map) ?: throw missingView(R.id.map)
        p6.e_2.b<RelativeLayout>(view, R.id.rlActionBar) ?: throw missingView(R.id.rlActionBar)
        val txtTime: TextView = p6.e_2.b(view, R.id.txtTime) ?: throw missingView(R.id.txtTime)

        binding = FragmentDriverLocationBinding(view as RelativeLayout, imgBack, imgRefresh, map, txtTime)
        ViewUtils.prepare(binding.root)

        // The status bar follows the dark-mode setting while this view is shown.
        if (MyApplication.getSettings().isDarkMode()) {
            MyApplication.getActivity().window
                .setStatusBarColor(
                    a_2.d_2.a(
                        MyApplication.getContext(),
                        R.color.statusBarColorDark
                    )
                )
        } else {
            MyApplication.getActivity().window
                .setStatusBarColor(
                    a_2.d_2.a(
                        MyApplication.getContext(),
                        R.color.statusBarColor
                    )
                )
        }

        binding.imgBack.setOnClickListener {
            MyApplication.getActivity().onBackPressed()
        }

        binding.imgRefresh.setOnClickListener {
            requestLocation(driverId)
        }

        // Create the map view while disk access on the main thread is allowed
        val mapView = binding.map
        val lifecycleHelper = mapView.c
        val threadPolicy = StrictMode.getThreadPolicy()
        // The relaxed policy applies only while the map view is created. The finally block
        // restores the caller's policy even if creation throws.
        StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder(threadPolicy).permitAll().build())
        try {
            lifecycleHelper.c(savedInstanceState, i2.e_2(lifecycleHelper, savedInstanceState))
            if (lifecycleHelper.a == null) {
                i2.a_2.a(mapView)
            }
        } finally {
            StrictMode.setThreadPolicy(threadPolicy)
        }

        val context = MyApplication.getContext()
        synchronized(o2.c_2::class.java) {
            o2.c_2.a(context)
        }

        // Request the map; this fragment is notified once it is ready
        val asyncMapView = binding.map
        // This check runs before the fragment registers itself, so a call off the main thread
        // fails without leaving a registration behind.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw IllegalStateException("getMapAsync() must be called on the main thread")
        }
        val asyncHelper = asyncMapView.c
        val mapDelegate = asyncHelper.a
        // If no delegate exists yet, this fragment is added to a list rather than registered now.
        if (mapDelegate != null) {
            try {
                mapDelegate.b.f(o2.f_2(this))
            } catch (t: RemoteException) {
                throw q2.d_2(t)
            }
        } else {
            asyncHelper.i.add(this)
        }

        if (autoStart) {
            requestLocation(driverId)
        }

        return binding.root
    }

    override fun v() {
        F = true
        val lifecycleHelper = binding.map.c
        val mapDelegate = lifecycleHelper.a
        if (mapDelegate != null) {
            try {
                mapDelegate.b.k()
            } catch (t: RemoteException) {
                throw q2.d_2(t)
            }
        } else {
            lifecycleHelper.b(1)
        }
        // Puts back the status bar color given at construction.
        MyApplication.getActivity().window
            .setStatusBarColor(Color.parseColor(statusColor))
    }

    override fun y() {
        F = true
        val lifecycleHelper = binding.map.c
        val mapDelegate = lifecycleHelper.a
        if (mapDelegate != null) {
            try {
                mapDelegate.b.i()
            } catch (t: RemoteException) {
                throw q2.d_2(t)
            }
        } else {
            lifecycleHelper.b(5)
        }
    }

    override fun z() {
        F = true
        val lifecycleHelper = binding.map.c
        lifecycleHelper.c(null, i2.g_2(lifecycleHelper))
    }


    companion object {

        const val DEFAULT_MODE = 0
    }
}
